/*
 * Supplies the endpoint path for fetching the user's consulting history.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class MyQAHistoryApi: IRequestApi {

    override fun getApi(): String {
        return "api/encyclopedia/consulting/consultingHistory"
    }

}
