/*
 * Builds a request path from an id; for id 7 it is api/encyclopedia/purchase/7.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class GoodsDetailListApi(
    @field:HttpIgnore
    val id: Int,
) : IRequestApi {
    override fun getApi(): String {
        return "api/encyclopedia/purchase/${id}"
    }
}
