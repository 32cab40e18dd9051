/*
 * Builds a goods search against the mall host, starting at page pageNum with a fixed page size of
 * 20; optional filters are set by chaining the setters before the request is sent.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

/**
 * 搜索商品种类
 */
class SearchShopTypeApi(val pageNum: Int = 1) : IRequestApi, IRequestHost {

    /**
     * These filters stay null until their setter runs, and each setter returns this so calls can
     * be chained.
     */
    private var catePid: Int? = null
    /**
     * No setter changes this, so every page holds 20 items.
     */
    private var pageSize = 20
    private var shopId: Int? = null
    private var sort: Int? = null

    fun setCargoType(catePid: Int): SearchShopTypeApi {
        this.catePid = catePid
        return this
    }

    //根据店铺id查询商品
    fun setShopId(shopId: Int): SearchShopTypeApi {
        this.shopId = shopId
        return this
    }

    fun setSortType(sort: Int): SearchShopTypeApi {
        this.sort = sort
        return this
    }

    override fun getApi(): String = "common/goods/search"
    override fun getHost(): String = AppConfig.getMallApiUrl()
}
