/*
 * Appends the user id to a fixed path, so user 7 requests app/index/greenhouse/select/list/7.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class AllGreenHouseListApi(val userId:Int) : IRequestApi {
    override fun getApi(): String {
        return "app/index/greenhouse/select/list/${userId}"
    }
}
