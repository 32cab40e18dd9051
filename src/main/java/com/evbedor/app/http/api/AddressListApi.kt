/*
 * Requests one page of the member's address list from the mall host, with page defaulting to 1.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

class AddressListApi(
    val page: Int = 1,
): IRequestApi, IRequestHost {
    override fun getHost(): String = AppConfig.mallApiUrl

    override fun getApi(): String = "member/address/getList"

    // 每页 20 条数据
    private val pageSize        = 20
}
