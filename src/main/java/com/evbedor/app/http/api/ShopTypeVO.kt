/*
 * Holds one node of a shop category tree, with each node nesting its child nodes as the same type.
 */
package com.evbedor.app.http.api

/**
 * children may be null rather than empty, and topId may be null.
 */
data class ShopTypeVO (
        var addBy: String,
        var addTime: Long,
        var children: MutableList<ShopTypeVO>?,
        var id: Int,
        var img: String,
        var level: Int,
        var name: String,
        var pid: Int,
        var sort: Int,
        var status: Int,
        var target: String,
        var updBy: String,
        var updTime: Long,
        var topId: Int?
) {
    // UI selection state; not part of equals/hashCode/toString
    var isSelect: Boolean = false
}
