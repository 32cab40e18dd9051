/*
 * Holds one set of weather-sensor readings as strings; no field has a default or is nullable, so
 * every value must be supplied.
 */
package com.evbedor.app.http.api

/**
 * Readings stay raw text, so callers parse any numbers themselves.
 */
data class Info(
    //大气物理
    var BatteryVoltage: String,
    var CO2: String,
    var Humidity: String,
    var Illuminance: String,
    //雨雪传感器
    var RainOrSnow: String,
    var Rainfall00: String,
    var Rainfall02: String,
    var Rainfall03: String,
    var Rainfall04: String,
    var Rainfall05: String,
    //温湿度传感器
    var Temperature: String,
    //超声波风向仪
    var WDIR00: String,
    var WDIR01: String,
    //超声波风速仪
    var WindScale: String,
    var WindSpeed: String
)
