package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * Unlike the encyclopedia requests, this one sets no cache mode or cache time.
 */
class PlantOperateApi  :e{
    override fun getApi(): String {
        return "app/index/greenhouse/planted/operate/saveOrUpdate"
    }
}
