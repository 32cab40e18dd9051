package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

class NongYaoDetailApi(@b val signNo:String):e {
    /**
     * signNo goes into the path unescaped, so a slash in it adds path segments.
     */
    override fun getApi(): String = "app/pesticide/getPesticideDetail/$signNo"
}
