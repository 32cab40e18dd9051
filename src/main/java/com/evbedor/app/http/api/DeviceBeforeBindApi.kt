/*
 * Request description giving the relative path for a detail lookup before binding.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class DeviceBeforeBindApi(private val deviceNo: String) :
    IRequestApi {
    
    override fun getApi() = "app/deviceBus/bindGreenhouse/detail"
    
}
