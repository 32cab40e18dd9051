/*
 * Names the endpoint that saves a new greenhouse group for devices.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

//大棚归组新增
class SaveGreenHouseGroupApi : IRequestApi {
    override fun getApi(): String
        = "app/deviceBus/greenhouse/group/save"
}
