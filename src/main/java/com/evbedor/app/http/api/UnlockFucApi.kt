/*
 * Request definition whose path carries the function type.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class UnlockFucApi (private val funcType: Int) : IRequestApi {
  override fun getApi(): String {
    // For example, funcType 3 gives "app/point/func/unlock/3".
    return "app/point/func/unlock/$funcType"
  }
}
