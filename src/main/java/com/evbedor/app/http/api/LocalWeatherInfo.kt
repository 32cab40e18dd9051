package com.evbedor.app.http.api

import kotlinx.serialization.Serializable

// 定义数据类来表示接口数据的结构
@Serializable
data class LocalWeatherInfo(
    var BatteryVoltage: String,
    var CO2: String,
    var Humidity: String,
    var Illuminance: String,
    var RainOrSnow: String,
    var Rainfall00: String,
    var Rainfall02: String,
    var Rainfall03: String,
    var Rainfall04: String,
    var Rainfall05: String,
    var Temperature: String,
    var WDIR00: String,
    var WDIR01: String,
    var WindScale: String,
    var WindSpeed: String
)
