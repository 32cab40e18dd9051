/*
 * Names the endpoint that binds an intelligent scheme to a greenhouse.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

//智能方案绑定大棚
class SaveSchemePlanApi : IRequestApi {
    override fun getApi(): String
        = "app/intelligent/scheme/bindGreenhouse/save"
}
