/*
 * Builds a request path from a fixed prefix and the given id.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 *    desc   : api/encyclopedia/purchase/takeOffShelf/{params}	DownGoodsListApi.kt	商品下架
 */
class DownGoodsListApi(
    @HttpIgnore val id: Int
) : IRequestApi {
    override fun getApi(): String {
        return StringBuilder("api/encyclopedia/purchase/takeOffShelf/").append(
            id
        ).toString()
    }
}
