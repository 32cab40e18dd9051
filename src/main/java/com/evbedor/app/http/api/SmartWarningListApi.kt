/*
 * Describes the request for one user's warning list; userId goes into the path, not the
 * parameters.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class SmartWarningListApi(@HttpIgnore val userId: Int) : IRequestApi {
    override fun getApi(): String {
        return "app/mine/intelligent/warn/list/$userId"
    }
}
