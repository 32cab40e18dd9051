/*
 * Describes the greenhouse update request, which carries no fields of its own.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class SmartWarningBindSaveApi : IRequestApi {
    override fun getApi(): String {
        return "app/mine/intelligent/warn/greenhouse/update"
    }

}
