/*
 * Request description giving the relative path for fetching one device's details.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class DeviceDetailApi(val deviceSn: String = "") : IRequestApi {

    override fun getApi() = "pengfeng/phone/devicesDetail"
}
