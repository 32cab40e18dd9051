/*
 * Describes a paged request for planted greenhouse records, optionally filtered by greenhouse.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import app.common.AppState

class PlantedRecordApi(val pageNum: Int = 1) : IRequestApi {
    private var greenhouseId: Int? = null
    /**
     * Throws at construction unless AppState already holds user info.
     */
    private var userId: Int = AppState.userInfo!!.userId
    private var pageSize: Int = 20

    fun setGreenHouseId(greenHouseId: Int): PlantedRecordApi {
        this.greenhouseId = greenHouseId
        return this
    }

    override fun getApi(): String = "app/index/greenhouse/planted/page"
}
