package com.evbedor.app.http.api

import java.io.Serializable

/**
 * A camera channel bound to a greenhouse. channelStatus true means the camera is online.
 */
data class MonitorChannelBind(
    var id: Int = 0,
    var deviceId: String? = "",
    var channelId: String? = "",
    var channelName: String? = "",
    var channelStatus: Boolean? = false,
    var appChannelUrl: String? = "",
    var lastFrameImg: String? = "",
    var greenhouseId: Int = 0,
    var greenhouseName: String? = ""
) : Serializable
