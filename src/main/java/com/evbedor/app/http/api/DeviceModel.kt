package com.evbedor.app.http.api

// name 设备名字 model 设备型号
data class DeviceModel(val name: String, val model: Int)
