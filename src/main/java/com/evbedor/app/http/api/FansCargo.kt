package com.evbedor.app.http.api

/**
 * 风机货道数据
 */
data class FansCargo(
  var cargoConfigId: Int,
  var cargoCustomName: String?,
  var cargoId: Int,
  var cargoName: String,
  var fansType: Int
)
