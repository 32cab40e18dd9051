/*
 * Mutable record pairing a cargo with a device and operate code.
 */
package com.evbedor.app.http.api

class UpFanObj(var cargoId: Int, var cargoName: String, var deviceId: Int, var deviceNo: String, var deviceType: Int, var operate: Int, var timeVariableValue: String? = null)
