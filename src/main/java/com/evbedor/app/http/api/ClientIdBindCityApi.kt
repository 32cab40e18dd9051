/*
 * Describes the client id and city binding request, holding the given client id.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class ClientIdBindCityApi(private val clientId: String) : IRequestApi {
    override fun getApi(): String = "app/index/clientIdCityInfoAdd"
}
