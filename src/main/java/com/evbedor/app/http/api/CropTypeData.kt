/*
 * Holds one crop type node with an id, a label and a nullable list of children.
 */
package com.evbedor.app.http.api

data class CropTypeData(
    var children: List<Children>?,
    var id: Int,
    var label: String
)
