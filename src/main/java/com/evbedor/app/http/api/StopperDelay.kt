package com.evbedor.app.http.api

/**
 * Holds one delay variable of a device mode: the device and mode it belongs to, its register
 * address, its name and value, and the id of the stored value.
 */
data class StopperDelay(
    /**
     * 设备号
     */
    var deviceNo: String,
    /**
     * 模式id
     */
    var modeId: Int,
    /**
     * 模式名称
     */
    var modeName: String,
    /**
     * 寄存器地址
     */
    var variableAddress: String,
    /**
     * 变量名称
     */
    var variableName: String,
    /**
     * 变量值
     */
    var variableValue: Int = 0,
    /**
     * 变量value主键id
     */
    var variableValueId: Int = 0
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it starts false.
     */
    var loading: Boolean = false
    override fun toString(): String {
        return "StopperDelay(deviceNo=$deviceNo, modeId=$modeId, modeName=$modeName, variableAddress=$variableAddress, variableName=$variableName, variableValue=$variableValue, variableValueId=$variableValueId)"
    }


}
