/*
 * Describes the request for one warning's details; warnId goes into the path, not the parameters.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class SmartWarningDetailListApi(@HttpIgnore val warnId: Int) : IRequestApi {
    override fun getApi(): String {
        return "app/intelligent/warn/detail/$warnId"
    }
}
