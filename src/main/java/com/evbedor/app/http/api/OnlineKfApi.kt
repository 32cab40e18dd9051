/*
 * Parameterless request that only supplies the relative path of the online-service endpoint.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class OnlineKfApi : IRequestApi {

    override fun getApi(): String {
        return "app/index/getOnlineService"
    }
}
