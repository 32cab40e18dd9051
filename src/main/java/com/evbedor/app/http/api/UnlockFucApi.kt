package com.evbedor.app.http.api

import k0.l.c.o.e

class UnlockFucApi (private val funcType: Int) : e {
  override fun getApi(): String {
    // funcType becomes a path segment, for example 3 gives "app/point/func/unlock/3".
    return "app/point/func/unlock/$funcType"
  }
}
