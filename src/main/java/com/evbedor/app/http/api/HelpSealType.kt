/*
 * Request description with only a fixed path, and no parameters, host override or caching.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class HelpSealType : IRequestApi {

    override fun getApi(): String {
        return "purchaseSale/getCropsTypeList"
    }

}
