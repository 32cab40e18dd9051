/*
 * Names the endpoint a merchant uses to enter the seedling purchase market.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

//农资供求公共接口
class SaveMerchantApi : IRequestApi {
    override fun getApi(): String
        {
            return "api/seedling/purchase/merchant/enter"
        }
}
