/*
 * Describes the planted-records request for a greenhouse; the user id comes from app state.
 */
package com.evbedor.app.http.api

import app.common.AppState
import com.hjq.http.config.IRequestApi

class NewPlantedRecordApi:IRequestApi {
    fun setGreenHouseId(greenHouseId: Int):NewPlantedRecordApi{
        greenhouseId=greenHouseId
        return this
    }
    private var greenhouseId:Int?=null
    /**
     * Read once at construction, so the !! throws if AppState.userInfo is null at that moment.
     */
    private var userId:Int= AppState.userInfo!!.userId

    override fun getApi(): String = "app/index/greenhouse/planted"
}
