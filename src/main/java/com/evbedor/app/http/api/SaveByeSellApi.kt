package com.evbedor.app.http.api

import k0.l.c.o.e

//采购供销发布
class SaveByeSellApi: e {
    /**
     * One path serves both adding and editing, as addOrEdit in its name says.
     */
    override val api: String
        get() = "purchaseSale/addOrEdit"
}
