package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * Holds no fields, so every instance returns the same fixed path.
 */
class  UpDateGreenHouseInfoApi() : e {
  override fun getApi(): String {
    return  "app/deviceBus/greenhouse/saveOrUpdate"
  }

}
