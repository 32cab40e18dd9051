/*
 * Requests the encyclopedia category list, falling back to cached data only when the request
 * fails.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode

class PlantKnowListApi :IRequestApi,IRequestCache{
    override fun getCacheMode(): CacheMode {
        //请求失败后再使用缓存
        return CacheMode.USE_CACHE_AFTER_FAILURE
    }

    override fun getApi(): String {
        return "api/encyclopedia/category/list"
    }

    override fun getCacheTime(): Long {
        // The L suffix avoids Int overflow, since the product is 15,552,000,000 ms.
        return (15L * 24 * 3600 * 1000 * 12) //180天
    }
}
