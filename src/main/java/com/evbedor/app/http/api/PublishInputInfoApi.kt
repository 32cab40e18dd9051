/*
 * Describes a request with no parameters to the app/greenhouse/collectSubmit path.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class PublishInputInfoApi : IRequestApi{
    override fun getApi(): String {
        return "app/greenhouse/collectSubmit"
    }
}
