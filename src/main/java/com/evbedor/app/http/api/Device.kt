package com.evbedor.app.http.api

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * desc   : 设备
 */
class Device(
    var deviceId: Int,
    var deptId: Int?,
    var deviceName: String,
    var deviceNo: String,
    var generation: Int,
    var deviceTypeName: String,
    var cargoList: List<DeviceCargoItemInfo>? = null
) : BaseExpandNode() {

    //1在线 2离线 -1 无法获取状态
    var onlineState = 0

    /**
     * Children are cargoList itself, not a copy; they are null while cargoList is null.
     */
    override val childNode: MutableList<BaseNode>?
        get() = cargoList as MutableList<BaseNode>?

    /**
     * Starts expanded, with onlineState -1 until a status is known.
     */
    init {
        isExpanded = true
        onlineState = -1
    }

    override fun toString(): String {
        return "Device(cargoList='${cargoList}', deviceId=$deviceId, deviceName='$deviceName', deviceNo='$deviceNo', deviceTypeName='$deviceTypeName')"
    }
}
