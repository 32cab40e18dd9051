/*
 * Holds one live monitoring reading as a node for the adapter library's tree list.
 */
package com.evbedor.app.http.api

import com.chad.library.adapter.base.entity.node.BaseNode

// 实时监测数据
data class Senser(
    var senserDiffValue: Int = 0,
    var variableAddress: String,
    var variableName: String,
    var variableValueId: Int,
    var sensorUp: Float = 0f
) : BaseNode() {
    /**
     * Returning null marks the reading as a leaf that has no children to expand.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }

}
