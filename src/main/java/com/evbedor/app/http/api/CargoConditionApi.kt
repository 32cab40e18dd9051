/*
 * Requests the intelligent-control cargo selection with caching. The network is tried first, and a
 * stored response is used only if that request fails.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode

/**
 * 获取 智能控制的所有配置
 */
class CargoConditionApi : IRequestApi, IRequestCache {
    override fun getApi(): String {
        return "app/intelligent/scheme/cargoSelect"
    }
    /**
     * 3000 is the cache lifetime, in the library's unit.
     */
    override fun getCacheTime(): Long {
        return 3000
    }

    override fun getCacheMode(): CacheMode {
        return CacheMode.USE_CACHE_AFTER_FAILURE
    }
}
