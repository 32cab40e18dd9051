/*
 * Queries merchant status at a path ending in the current user's id.
 */
package com.evbedor.app.http.api

import app.common.AppState
import com.hjq.http.config.IRequestApi

class CheckMerchantStateApi : IRequestApi {
    /**
     * If userInfo is null, StringBuilder appends the text null, so the path ends in null.
     */
    override fun getApi(): String
        = StringBuilder("api/seedling/purchase/merchant/").append(AppState.userInfo?.userId).toString()

}
