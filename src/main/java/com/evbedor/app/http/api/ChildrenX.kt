/*
 * Holds a labelled node with city and location codes and a parent id; its children field is
 * untyped.
 */
package com.evbedor.app.http.api

data class ChildrenX(
    var children: Any,
    var cityCode: String,
    var id: Int,
    var label: String,
    var locationId: String,
    var parentId: Int
)
