/*
 * Describes a media file by numeric id and URL, where saveType may be null.
 */
package com.evbedor.app.http.api

data class MasterImgFile(
    var mediaFileId: Int,
    var saveType: Int?,
    var url: String,
)
