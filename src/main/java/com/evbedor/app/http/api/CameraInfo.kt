/*
 * Holds one camera channel record as mutable properties, with three nullable strings and two
 * values of any type.
 */
package com.evbedor.app.http.api

/**
 * As a data class it derives equals, hashCode and copy from every constructor field; storageDays
 * and storageModel are typed Any, so their runtime type is not fixed here.
 */
data class CameraInfo(
    var appChannelUrl: String,
    var channelId: String,
    var channelName: String,
    var channelStatus: Boolean,
    var createBy: String,
    var createTime: String,
    var deviceId: String,
    var id: Long,
    var lastFrameImg: String?,
    var networkType: Int,
    var ptzType: Int,
    var refId: Int,
    var refName: String,
    var refType: Int,
    var storageDays: Any,
    var storageModel: Any,
    var updateBy: String,
    var updateTime: String,
    var webChannelUrl: String,
    var greenhouseId: String?,
    var greenhouseName: String?
)
