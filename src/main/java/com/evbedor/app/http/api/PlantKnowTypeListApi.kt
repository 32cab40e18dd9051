/*
 * Requests the encyclopedia list for a category code and type, default 1, using cache only after
 * failure.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode

class PlantKnowTypeListApi(val categorizeCode: String, val type: Int = 1) :IRequestApi,IRequestCache{

    override fun getCacheMode(): CacheMode {
        //请求失败后再使用缓存
        return CacheMode.USE_CACHE_AFTER_FAILURE;
    }

    override fun getApi(): String {
        return "api/encyclopedia/encyclopedia/list"
    }

    override fun getCacheTime(): Long {
        // The Int product, 1,296,000,000 ms (15 days), stays below the Int maximum.
        return (15 * 24 * 3600 * 1000).toLong();
    }
}
