package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * The request targets one item, named only by id in the path.
 */
class UpGoodsListApi(@HttpIgnore
                     val id: Int) : IRequestApi {

    // The id goes into the path, so it is not sent as a request parameter
    override fun getApi(): String = "api/encyclopedia/purchase/putOnShelf/${id}"
}
