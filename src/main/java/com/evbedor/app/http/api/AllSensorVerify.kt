/*
 * Models one mode as an expandable tree node whose children are its sensors, and the init block
 * makes each new node start expanded.
 */
package com.evbedor.app.http.api

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class AllSensorVerify(
    var modeId: Int,
    var modeName: String,
    var modeType: String?,
    var senserList: List<Senser>
) :BaseExpandNode() {
    init {
        isExpanded = true
    }
    override val childNode: MutableList<BaseNode>
        get() = senserList as    MutableList<BaseNode>


}
