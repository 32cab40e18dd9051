/*
 * Describes a paged request for all home-page goods on the mall host, optionally narrowed by
 * category.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import app.common.AppConfig

/**
 * 所有商品
 */
class ShopAllGoodsApi(val pageNum: Int=1) : IRequestApi, IRequestHost {
   private var pageSize: Int = 20
   private var  catePid: Int? = null

    override fun getHost(): String {
        return AppConfig.mallApiUrl
    }

    override fun getApi(): String {
        return "common/homePage/allGoods"
    }

    /**
     * Stores the category and returns this same instance, so the call can be chained onto
     * construction.
     */
    fun setCargoType(catePid: Int): ShopAllGoodsApi {
        this.catePid = catePid
        return this
    }
}
