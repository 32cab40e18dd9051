package com.evbedor.app.http.api

import k0.l.c.o.e

class SetAutoTimeApi : e {

    /**
     * This class declares no properties; it supplies only this relative endpoint path.
     */
    override fun getApi(): String = "operation/setSprayAddressValue"
}
