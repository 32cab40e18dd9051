/*
 * Requests one encyclopedia item by id; the flag picks a help or encyclopedia path, and HttpIgnore
 * keeps both fields out of the sent parameters.
 */
package com.evbedor.app.http.api
import com.hjq.http.model.CacheMode

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache

class PlantKnowTypeDetailApi(@field:HttpIgnore val type: Boolean, @field:HttpIgnore val id: Int) :IRequestApi,IRequestCache{
    override fun getApi(): String {
        // With type true and id 7 this gives api/encyclopedia/help/7.
        return if (type) {
            "api/encyclopedia/help/$id"
        } else {
            "api/encyclopedia/encyclopedia/$id";
        }
    }

    override fun getCacheMode(): CacheMode {
        //请求失败后再使用缓存
        return CacheMode.USE_CACHE_AFTER_FAILURE;
    }

    override fun getCacheTime(): Long {
        return (15 * 24 * 3600 * 1000).toLong();
    }
}
