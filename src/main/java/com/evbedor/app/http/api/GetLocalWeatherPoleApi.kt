/*
 * Requests weather pole data for a coordinate string; the client and user ids are added through
 * setters that return this for chaining.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class GetLocalWeatherPoleApi(private val lonAndLat: String) : IRequestApi {
    private var clientId: String? = null
    /**
     * Stays null until setUserId is called.
     */
    private var userId: Int? = null
    override fun getApi(): String {
        return "app/index/weatherPoleData"
    }

    fun setClientId(clientId: String): GetLocalWeatherPoleApi {
        this.clientId = clientId
        return this
    }

    fun setUserId(userId: Int): GetLocalWeatherPoleApi {
        this.userId = userId
        return this
    }
}
