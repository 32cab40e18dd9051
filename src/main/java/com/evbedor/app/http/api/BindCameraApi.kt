/*
 * Gives the HTTP library the endpoint path for binding a monitoring channel.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * desc   : 监控设备绑定接口
 */
class BindCameraApi : IRequestApi {
    override fun getApi(): String = "api/monitor/channel"
}
