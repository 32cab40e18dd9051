/*
 * Requests the pesticide list; the class declares no fields of its own to send.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class NongYaoSearchApi:IRequestApi {
    override fun getApi(): String = "app/pesticide/getPesticideList"
}
