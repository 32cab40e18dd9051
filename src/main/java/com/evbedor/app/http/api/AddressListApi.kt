package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.o.e
import k0.l.c.o.k

class AddressListApi(
    val page: Int = 1,
): e, k {
    override fun getHost(): String = AppConfig.mallApiUrl

    override fun getApi(): String = "member/address/getList"

    // 每页 20 条数据
    private val pageSize        = 20
}
