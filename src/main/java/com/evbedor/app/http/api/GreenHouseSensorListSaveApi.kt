/*
 * Targets the sensor save endpoint and declares no fields of its own.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class GreenHouseSensorListSaveApi : IRequestApi {
    override fun getApi(): String = "app/deviceBus/sensor/save"
}
