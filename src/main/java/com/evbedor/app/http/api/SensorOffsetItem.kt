/*
 * Expandable tree node for one device, whose children are that device's sensor verification
 * entries taken straight from allSensorVerifyList.
 */
package com.evbedor.app.http.api

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class SensorOffsetItem(
    var allSensorVerifyList: List<AllSensorVerify>,
    var deviceCustomName: String?,
    var deviceId: Int,
    var deviceName: String,
    var deviceNo: String
) : BaseExpandNode() {
    /**
     * The node starts in the expanded state, so its children are visible when first shown.
     */
    init {
        isExpanded = true
    }

    /**
     * The cast checks only the list type at runtime, not the element type.
     */
    override val childNode: MutableList<BaseNode>?
        get() = allSensorVerifyList as MutableList<BaseNode>
}
