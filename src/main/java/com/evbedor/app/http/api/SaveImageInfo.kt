/*
 * Holds an image URL with its id and numeric save type.
 */
package com.evbedor.app.http.api

data class SaveImageInfo(
    var id: Int,
    var saveType: Int,
    var url: String
)
