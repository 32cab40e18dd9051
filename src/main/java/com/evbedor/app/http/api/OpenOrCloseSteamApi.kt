/*
 * Request whose path comes from three constructor values and whose host can be overridden by a
 * system property.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

/**
 * HttpIgnore keeps these values out of the request parameters, so they only form the path.
 */
class OpenOrCloseSteamApi(
    @field:HttpIgnore val path: String,
    @field:HttpIgnore val deviceId: String,
    @field:HttpIgnore val channelId: String
) :
    IRequestApi,
    IRequestHost {

    override fun getApi(): String {
        return "$path/$deviceId/$channelId"
    }

    override fun getHost() = System.getProperty("app.cameraStreamHost", "http://monitorapi.example/")
}
