package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e
import k0.l.c.o.f

class PlantKnowTypeDetailApi(@field:b val type: Boolean, @field:b val id: Int) :e,f{
    override fun getApi(): String {
        // true selects the help path, false the encyclopedia path.
        return if (type) {
            "api/encyclopedia/help/$id"
        } else {
            "api/encyclopedia/encyclopedia/$id";
        }
    }

    override fun getCacheMode(): k0.l.c.r.b {
        //请求失败后再使用缓存
        return k0.l.c.r.b.USE_CACHE_AFTER_FAILURE;
    }

    override fun getCacheTime(): Long {
        // The Int product is 1,296,000,000 ms (15 days), which fits in Int.
        return (15 * 24 * 3600 * 1000).toLong();
    }
}
