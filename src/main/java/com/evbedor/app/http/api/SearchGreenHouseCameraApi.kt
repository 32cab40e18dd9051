/*
 * Requests the camera channel list of one greenhouse, with greenhouseId sent as a request
 * parameter.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 一个大棚下所有大棚摄像头
 */
class SearchGreenHouseCameraApi(val greenhouseId: Int) : IRequestApi {
    override fun getApi(): String = "api/monitor/channel/list"
}
