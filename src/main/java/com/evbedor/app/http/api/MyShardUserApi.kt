/*
 * Builds the friend invitation list path with inviterId as the last path segment; @HttpIgnore
 * keeps it out of the request parameters.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class MyShardUserApi(@HttpIgnore private val inviterId: Int) : IRequestApi {

    override fun getApi(): String {
        return "app/mine/invitation/friend/list/$inviterId"
    }

}
