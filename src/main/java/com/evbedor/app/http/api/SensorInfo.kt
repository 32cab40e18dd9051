package com.evbedor.app.http.api

/**
 * 传感器列表实体类
 */
data class SensorInfo(
    val checked: Int,
    val icon: String,
    val measureUnit : Int,
    val modeVariableId: Int,
    val variableAddress: String,
    val variableName: String,
    val variableType: Int
)
