package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * Request with only a path and no parameters. It sets no cache time or mode of its own.
 */
class HelpSealType : e {

    override fun getApi(): String {
        return "purchaseSale/getCropsTypeList"
    }

}
