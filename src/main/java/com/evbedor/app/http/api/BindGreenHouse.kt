/*
 * Gives the HTTP library the endpoint path for binding a greenhouse.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * desc   : 绑定大棚
 */
class BindGreenHouse : IRequestApi {
    override fun getApi(): String = "app/deviceBus/bindGreenhouse"
}
