package com.evbedor.app

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 设备信息
 */
@Parcelize
data class DeviceInfo(
    /**设备名称*/
    val deviceName: String,
    /**设备状态*/
    val state: Int,
    /**关联人员*/
    val shard: List<Person>? = null,
    /**当前是否选中*/
    var isChoose: Boolean = false
) : Parcelable
