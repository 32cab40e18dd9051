/*
 * Requests a change to a warning's status; the class itself carries no fields.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class WarningStartOrStopApi: IRequestApi {
    override fun getApi(): String ="app/intelligent/warn/changeStatus"
}
