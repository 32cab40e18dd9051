package com.evbedor.app.http.api

import k0.l.c.o.e

class AddGreenHouseInfoApi : e{
    /**
     * Relative path with no leading slash, like the other endpoints here.
     */
    override fun getApi(): String = "app/greenhouse/save"

}
