/*
 * Describes a form-encoded goods search: t is kept out of the parameters and appended to the path,
 * the host can be changed at runtime, and cached responses are used first.
 */
package com.evbedor.app.http.api
import com.hjq.http.model.BodyType
import com.hjq.http.model.CacheMode

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.config.IRequestHost
import com.hjq.http.config.IRequestType

class GoodsSearchApi(@HttpIgnore val t:String):IRequestApi,IRequestHost,IRequestCache,IRequestType {
    /**
     * Sent as the Content-Type header instead of as a form field.
     */
    @HttpHeader
    @HttpRename("Content-Type")
    private val contentType:String = "application/x-www-form-urlencoded;charset=UTF-8"
    override fun getApi(): String =StringBuilder("api/cloud.jsp?t=").append(t).toString()
    /**
     * The app.goodsSearchHost system property overrides the built-in default host.
     */
    override fun getHost(): String = System.getProperty("app.goodsSearchHost", "http://app.sinoverse.cn:9090/")
    override fun getCacheMode(): CacheMode {
        return CacheMode.USE_CACHE_FIRST
    }
    override fun getCacheTime(): Long {
        // Twelve hours in milliseconds: 12 × 3600 × 1000.
        return 43200000
    }

    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }
}
