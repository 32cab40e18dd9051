package com.evbedor.app.http.api

/**
 * Links one channel id to a device's id, number and type; equality covers all four.
 */
data class OperateBachCargo(var cargoId:Int ,var deviceId:Int,var deviceNo:String,var deviceType:Int)
