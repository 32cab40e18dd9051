package com.evbedor.app

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 人员信息
 */
@Parcelize
data class Person(
    /**姓名*/
    val name: String,
    /**电话*/
    val phone: String,
    /**当前是否选中*/
    var isChoose: Boolean = false
) : Parcelable
