/*
 * Request for one page of favourited shops, sent to the mall API host instead of the default host;
 * page starts at 1 unless given.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import app.common.AppConfig

/**
 * 店铺收藏列表
 */
class CollectShopListApi(val page: Int = 1) : IRequestApi, IRequestHost {

    private val pageSize = 20

    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }

    override fun getApi(): String {
        return "member/collectShop/getList"
    }
}
