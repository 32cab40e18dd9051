/*
 * Sends this request to the mall server instead of the default host, asking for the refund of one
 * order detail.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

/**
 * desc   : 退款详情（按订单明细 id）
 */
class RefundDetailApi(val detailId: Int) : IRequestApi, IRequestHost {

    override fun getHost(): String = AppConfig.getMallApiUrl()

    override fun getApi(): String = "member/refund/get"
}
