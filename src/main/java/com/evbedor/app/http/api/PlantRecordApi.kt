/*
 * Targets the greenhouse planting save-or-update endpoint and declares no cache mode.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 种植记录相关请求
 */
class PlantRecordApi : IRequestApi {

    override fun getApi(): String {
        return "app/index/greenhouse/planted/saveOrUpdate"
    }
}
