/*
 * Tree node for one cargo entry whose children are its stoppers, shown expanded by default.
 */
package com.evbedor.app.http.api

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class DeviceCargoItemInfo(var cargoId: Int,
                          var cargoName: String,
                          var stopperList: List<Stopper>) : BaseExpandNode() {

    /**
     * Children are stopperList itself; the cast does not copy it.
     */
    override val childNode: MutableList<BaseNode>?
        get() = stopperList as MutableList<BaseNode>

    init {
        isExpanded = true
    }
}
