/*
 * Names the endpoint that adds or edits a purchase or supply listing.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

//采购供销发布
class SaveByeSellApi: IRequestApi {
    override fun getApi(): String
        = "purchaseSale/addOrEdit"
}
