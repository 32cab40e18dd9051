package com.evbedor.app.http.api

import k0.l.c.o.e

//农资供求公共接口
class SaveMerchantApi : e {
    override val api: String
        get() {
            // This path starts with api/, not app/ like most endpoints here.
            return "api/seedling/purchase/merchant/enter"
        }
}
