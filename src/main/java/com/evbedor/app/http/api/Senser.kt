package com.evbedor.app.http.api

import k0.d.a.d.a.a0.d.b

// 实时监测数据
data class Senser(
    var senserDiffValue: Int = 0,
    var variableAddress: String,
    var variableName: String,
    var variableValueId: Int,
    var sensorUp: Float = 0f
) : b() {
    /**
     * Leaf node: it has no children, so this always returns null.
     */
    override fun getChildNode(): MutableList<b>? {
        return null
    }

}
