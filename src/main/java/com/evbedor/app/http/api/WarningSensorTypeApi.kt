/*
 * Requests the list of warning types. A cached response is used only after the network request
 * fails.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode

class WarningSensorTypeApi: IRequestApi,IRequestCache {
    override fun getApi(): String = "app/intelligent/warn/warnType/list"

    override fun getCacheMode(): CacheMode = CacheMode.USE_CACHE_AFTER_FAILURE

    /**
     * 1000L * 3 is 3000 ms, so the cache lasts three seconds.
     */
    override fun getCacheTime(): Long = 1000L * 3
}
