package com.evbedor.app.http.api

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class SensorOffsetInfoItem(
    val modeId: Int,
    val modeName: String?,
    var senserList: List<SensorInfoItem>?
) : BaseExpandNode() {
    /**
     * Throws when senserList is null, since the cast target is non-null.
     */
    override val childNode: MutableList<BaseNode>
        get() = senserList as MutableList<BaseNode>
}
