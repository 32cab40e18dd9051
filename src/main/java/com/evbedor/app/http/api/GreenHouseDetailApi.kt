/*
 * Builds the house-bind cargo list request, carrying the greenhouse id and cargo type as fields
 * set through chained setters, with a cached fallback.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode

class GreenHouseDetailApi:IRequestApi,IRequestCache {

    var greenHouseId: Int? = null

    var cargoType: Int? = null

    fun setCargoType(cargoType: Int): GreenHouseDetailApi {
        this.cargoType = cargoType
        return this
    }

    fun setGreenHouseId(greenHouseId: Int): GreenHouseDetailApi {
        this.greenHouseId = greenHouseId
        return this
    }

    override fun getApi(): String = "operation/getHouseBindCargoList"

    /**
     * A stored response is used only when the live request fails, and it stays valid for
     * 86,400,000 ms.
     */
    override fun getCacheMode(): CacheMode = CacheMode.USE_CACHE_AFTER_FAILURE

    // one day in milliseconds
    override fun getCacheTime(): Long = 24 * 60 * 60 * 1000L

}
