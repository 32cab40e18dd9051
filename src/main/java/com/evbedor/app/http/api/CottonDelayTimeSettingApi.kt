/*
 * Request that lists the delay variables bound to one greenhouse.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * 小车延时时间
 */
class CottonDelayTimeSettingApi(@field:HttpIgnore private val greenhouseId: Int) : IRequestApi {

    override fun getApi(): String {
        // greenhouseId only appears in the path; HttpIgnore keeps it out of the request
        // parameters.
        return "operation/getHouseBindQuiltDelayVariableList/${greenhouseId}"
    }
}
