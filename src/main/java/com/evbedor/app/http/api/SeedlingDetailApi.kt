package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

//秧苗详情接口
class SeedlingDetailApi(@b private val id: Int) : e {
    /**
     * id goes into the path, so id 7 gives api/encyclopedia/purchase/7.
     */
    override fun getApi(): String = "api/encyclopedia/purchase/$id"
}
