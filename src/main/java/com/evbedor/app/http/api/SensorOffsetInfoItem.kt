/*
 * Expandable tree node grouping sensor items under one mode, whose children are taken from
 * senserList and exposed as the library's BaseNode list.
 */
package com.evbedor.app.http.api

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class SensorOffsetInfoItem(
    val modeId: Int,
    val modeName: String?,
    var senserList: List<SensorInfoItem>?
) : BaseExpandNode() {
    /**
     * Returns an empty list when senserList is null.
     */
    override val childNode: MutableList<BaseNode>
        get() = (senserList ?: mutableListOf<SensorInfoItem>()) as MutableList<BaseNode>
}
