/*
 * Declares a request whose getApi returns only the relative path for the merchant enter call.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class MerchantAddApi : IRequestApi {
  override fun getApi(): String {
    return "api/seedling/purchase/merchant/enter"
  }

}
