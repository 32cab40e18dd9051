package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 作物类型选择列表
 */
class CropTypeGXApi : e {

    override fun getApi() = "cropsType/listSelect"

    /**
     * Fixed at 1 and private, so a caller cannot choose another use type.
     */
    private val useType: Int = 1
}
