package com.evbedor.app.http.api

import k0.l.c.o.e
import k0.l.c.o.f
import k0.l.c.r.b

class GreenHouseDetailApi:e,f {

    private var greenHouseId: Int? = null

    private var cargoType: Int? = null

    /**
     * Returns this so setters chain; cargoType stays null until called.
     */
    fun setCargoType(cargoType: Int): GreenHouseDetailApi {
        this.cargoType = cargoType
        return this
    }

    fun setGreenHouseId(greenHouseId: Int): GreenHouseDetailApi {
        this.greenHouseId = greenHouseId
        return this
    }

    override fun getApi(): String = "operation/getHouseBindCargoList"

    override fun getCacheMode(): b = b.USE_CACHE_AFTER_FAILURE

    // one day in milliseconds
    override fun getCacheTime(): Long = 24 * 60 * 60 * 1000L

}
