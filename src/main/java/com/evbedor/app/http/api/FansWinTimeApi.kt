/*
 * Requests the fan reset variables of one greenhouse, identified by id in the path.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class FansWinTimeApi(@HttpIgnore private val greenHouseId: Int) : IRequestApi {
    override fun getApi(): String {
        // For example, id 7 gives operation/getFansResetVariable/7.
        return ("operation/getFansResetVariable/"
                + greenHouseId)
    }
}
