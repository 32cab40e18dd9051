package com.evbedor.app.http.api

import k0.d.a.d.a.a0.d.b

//对传感器信息进行的嵌套的类
data class SensorInfoItem(
    var senserDiffValue: Int = 0,
    val variableId: Int,
    val variableName: String,
    val variableAddress: String,
    var sensorUp: Double?,
    var variableValueId: Int
) : b() {
    /**
     * Always null, so this item never has child nodes.
     */
    override fun getChildNode(): MutableList<b>? = null
}
