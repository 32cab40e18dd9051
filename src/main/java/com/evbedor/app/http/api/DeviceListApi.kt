/*
 * Describes the device-list request: getApi supplies the endpoint path, and a fresh Params object
 * is created when the request is built.
 */
package com.evbedor.app.http.api

import com.evbedor.app.http.model.Params

import com.hjq.http.config.IRequestApi

class DeviceListApi : IRequestApi {
    private var userId: Int = 0
    private var params: Params? = null

    init {
        params = Params()
    }

    override fun getApi(): String {
        return "pengfeng/phone/devicesList"
    }

}
