package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 *    desc   : api/encyclopedia/purchase/takeOffShelf/{params}	DownGoodsListApi.kt	商品下架
 */
class DownGoodsListApi(
    @b val id: Int
) : e {
    /**
     * Appends the id to the path, e.g. id 42 gives "api/encyclopedia/purchase/takeOffShelf/42".
     */
    override fun getApi(): String {
        return StringBuilder("api/encyclopedia/purchase/takeOffShelf/").append(
            id
        ).toString()
    }
}
