package com.evbedor.app.http.api

import k0.l.c.o.e

class MerchantAddApi : e {
  override fun getApi(): String {
    // This is a relative path with no leading slash or host.
    return "api/seedling/purchase/merchant/enter"
  }

}
