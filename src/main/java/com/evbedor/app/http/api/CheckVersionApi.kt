/*
 * Gives the relative path for a version-check request through IRequestApi, with no request fields.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class CheckVersionApi : IRequestApi {


    override fun getApi(): String {
        return "app/mine/version"
    }


}
