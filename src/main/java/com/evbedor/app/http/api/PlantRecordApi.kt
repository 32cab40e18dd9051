package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 种植记录相关请求
 */
class PlantRecordApi : e {

    /**
     * The path ends in saveOrUpdate; no cache mode or time is set.
     */
    override fun getApi(): String {
        return "app/index/greenhouse/planted/saveOrUpdate"
    }
}
