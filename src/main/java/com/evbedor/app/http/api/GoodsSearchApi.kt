package com.evbedor.app.http.api

import k0.l.c.l.a
import k0.l.c.l.b
import k0.l.c.l.c_2
import k0.l.c.o.e
import k0.l.c.o.f
import k0.l.c.o.k
import k0.l.c.o.p

class GoodsSearchApi(@b val t:String):e,k,f,p {
    @a
    @c_2("Content-Type")
    private val contentType:String = "application/x-www-form-urlencoded;charset=UTF-8"
    /**
     * t is appended as is, with no URL encoding.
     */
    override fun getApi(): String =StringBuilder("api/cloud.jsp?t=").append(t).toString()
    override fun getHost(): String = "http://app.sinoverse.cn:9090/"
    override fun getCacheMode(): k0.l.c.r.b {
        return k0.l.c.r.b.USE_CACHE_FIRST
    }
    override fun getCacheTime(): Long {
        // 43200000 is 12 hours when read as milliseconds.
        return 43200000
    }

    override fun getBodyType(): k0.l.c.r.a {
        return k0.l.c.r.a.FORM
    }
}
