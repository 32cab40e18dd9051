package com.evbedor.app.http.api

import k0.l.c.o.e

class GreenHouseInfoApi : e {

    private var deviceNo: String? = null

    private var greenhouseId: Int? = null

    /**
     * Passing null clears any earlier value, since both setters accept null.
     */
    fun setDeviceSN(deviceSN: String?): GreenHouseInfoApi {
        this.deviceNo = deviceSN
        return this
    }

    fun setGreenHouseId(greenhouseId: Int?): GreenHouseInfoApi {
        this.greenhouseId = greenhouseId
        return this
    }

    override fun getApi(): String = "app/deviceBus/greenhouse/detail"

}
