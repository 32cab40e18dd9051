/*
 * Describes a request for the greenhouse list of one warning, sending userId and
 * intelligentWarnId; getApi gives its relative path.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class SmartWarningBindApi(val userId: Int, val intelligentWarnId: Int) : IRequestApi {
    override fun getApi(): String {
        return "app/mine/intelligent/warn/greenhouse/list"
    }
}
