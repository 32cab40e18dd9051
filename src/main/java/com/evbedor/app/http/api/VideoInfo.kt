/*
 * Holds one stored video record: its name, url and cover image, plus save type, delete flag and
 * audit fields.
 */
package com.evbedor.app.http.api

data class VideoInfo(
    var createBy: String,
    var createTime: String,
    var dataScope: Any,
    var deleteFlag: Int,
    var id: Int,
    var remark: String?="",
    var saveType: Int,
    var updateBy: String,
    var updateTime: String,
    var url: String,
    var videoName: String,
    var coverImg: String
)
