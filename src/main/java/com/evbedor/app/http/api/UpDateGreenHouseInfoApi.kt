/*
 * Request definition with a fixed path and no parameters, for saving or updating greenhouse data.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class  UpDateGreenHouseInfoApi() : IRequestApi {
  override fun getApi(): String {
    return  "app/deviceBus/greenhouse/saveOrUpdate"
  }

}
