/*
 * Describes a labelled tree node whose nullable children list nests the same type.
 */
package com.evbedor.app.http.api

data class Children(
    var children: List<Children>?,
    var id: Int,
    var label: String
)
