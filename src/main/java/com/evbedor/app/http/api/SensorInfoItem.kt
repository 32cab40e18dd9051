/*
 * Sensor variable entry usable as a node in a node-based list; senserDiffValue defaults to 0.
 */
package com.evbedor.app.http.api

import com.chad.library.adapter.base.entity.node.BaseNode

//对传感器信息进行的嵌套的类
data class SensorInfoItem(
    var senserDiffValue: Int = 0,
    val variableId: Int,
    val variableName: String,
    val variableAddress: String,
    var sensorUp: Double?,
    var variableValueId: Int
) : BaseNode() {
    /**
     * Always null, so this node exposes no children.
     */
    override val childNode: MutableList<BaseNode>? = null
}
