package com.evbedor.app.http.api

import app.common.AppState
import k0.l.c.o.e

class CheckMerchantStateApi : e {
    /**
     * Built on every read. With no userInfo, the path ends in "null".
     */
    override val api: String
        get() = StringBuilder("api/seedling/purchase/merchant/").append(AppState.userInfo?.userId).toString()

}
