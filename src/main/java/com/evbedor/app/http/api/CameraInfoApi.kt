/*
 * Describes a request for one device channel: both ids stay out of the request parameters through
 * HttpIgnore and are written into the path instead.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

/**
 * Camera Info API
 */

class CameraInfoApi(@HttpIgnore val deviceId: String, @HttpIgnore val channelId: String) : IRequestApi, IRequestHost {

    /**
     * Ids are appended without encoding, so deviceId d1 and channelId c2 give
     * app/api/device/play/d1/c2.
     */
    override fun getApi(): String = buildString { append("app/api/device/play/").append(deviceId).append('/').append(channelId) }

    /**
     * The host comes from the app.cameraInfoHost system property, with a built-in default when it
     * is unset.
     */
    override fun getHost(): String = System.getProperty("app.cameraInfoHost", "http://monitorapi.company.example/")
}
