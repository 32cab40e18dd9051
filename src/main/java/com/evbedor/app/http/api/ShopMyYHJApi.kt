/*
 * Describes a paged request to the member coupon list path on the mall host from AppConfig;
 * setStatus returns the same instance, so it can be chained after construction.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

class ShopMyYHJApi(val page: Int = 1) : IRequestApi, IRequestHost {

    override fun getHost(): String { return AppConfig.getMallApiUrl() }
    override fun getApi(): String { return "member/memberCoupon/getList" }

    private val pageSize = 40
    private var status: Int? = null

    fun setStatus(status: Int) : ShopMyYHJApi {
        this.status = status
        return this
    }
}
