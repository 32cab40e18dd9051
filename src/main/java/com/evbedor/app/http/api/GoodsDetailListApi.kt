package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

class GoodsDetailListApi(
    @field:b
    val id: Int,
) : e {
    override fun getApi(): String {
        // The id goes in the path, e.g. id 7 gives "api/encyclopedia/purchase/7".
        return "api/encyclopedia/purchase/${id}"
    }
}
