/*
 * Names the endpoint that enables or disables an intelligent scheme.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

//智能方案停用或启用
class SchemeStartOrStopApi : IRequestApi {
    override fun getApi(): String
        = "app/intelligent/scheme/changeStatus"
}
