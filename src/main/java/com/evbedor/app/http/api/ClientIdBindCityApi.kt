package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * Unlike CityTreeApi, this request overrides only getApi, setting no cache mode or cache time.
 */
class ClientIdBindCityApi(private val clientId: String) : e {
    override fun getApi(): String = "app/index/clientIdCityInfoAdd"
}
