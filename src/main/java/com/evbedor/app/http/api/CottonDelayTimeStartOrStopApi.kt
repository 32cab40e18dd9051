/*
 * Request for the delay time teach endpoint on the default host.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class CottonDelayTimeStartOrStopApi : IRequestApi {
    override fun getApi(): String {
        return "operation/quiltDelayTimeTeach"
    }
}
