/*
 * Requests one greenhouse's sensor list, and id 3 yields app/deviceBus/sensor/list/3, while
 * @HttpIgnore keeps the id out of the parameters.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class GreenHouseSensorListApi(@field:HttpIgnore private val greenHouseId: Int) : IRequestApi {
    override fun getApi(): String =
        StringBuilder("app/deviceBus/sensor/list/").append(greenHouseId).toString()
}
