/*
 * Supplies the relative path weatherPole/locationBind as this request's API endpoint.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class PoleBindLocationApi : IRequestApi {
    override fun getApi(): String {
        return "weatherPole/locationBind"
    }
}
