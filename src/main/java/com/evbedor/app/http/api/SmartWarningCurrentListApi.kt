/*
 * Describes a request for the warning bind list of one greenhouse, by greenhouseId.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class SmartWarningCurrentListApi(val greenhouseId: Int) : IRequestApi {
    override fun getApi(): String {
        return "app/deviceBus/intelligent/warn/bind/list"
    }

}
