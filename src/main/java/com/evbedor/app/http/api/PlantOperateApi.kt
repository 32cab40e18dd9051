/*
 * Targets the save-or-update endpoint for greenhouse planting operations, without caching.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class PlantOperateApi  :IRequestApi{
    override fun getApi(): String {
        return "app/index/greenhouse/planted/operate/saveOrUpdate"
    }
}
