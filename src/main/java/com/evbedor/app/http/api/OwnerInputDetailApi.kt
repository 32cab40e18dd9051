/*
 * Fetches one collected record; @HttpIgnore sends id only in the path, not as a parameter.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class OwnerInputDetailApi(
    @HttpIgnore
    val id: Long
): IRequestApi {
    override fun getApi(): String {
        return "app/greenhouse/collectInfo/${id}"
    }
}
