/*
 * Requests greenhouses, with a group id and a user id as optional fields.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class GreenHouseListApi:IRequestApi {

    /**
     * These fields are public and null until set, and because the chaining setters are private,
     * outside callers assign these properties directly.
     */
    var greenhouseGroupId:Int? = null

    var userId:Int? = null

    private fun setGreenHouseId(greenhouseGroupId: Int): GreenHouseListApi {
        this.greenhouseGroupId = greenhouseGroupId
        return this
    }

    private fun setUserId(userId: Int): GreenHouseListApi {
        this.userId = userId
        return this
    }

    override fun getApi(): String = "app/deviceBus/greenhouse/list"
}
