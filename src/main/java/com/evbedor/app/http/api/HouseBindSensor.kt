/*
 * Holds one sensor variable bound to a house, with its device, names, current value, unit and
 * icons. It is serializable both by kotlinx.serialization and as java.io.Serializable. Only
 * cargoName, variableValue and variableValueId have defaults.
 */
package com.evbedor.app.http.api

import kotlinx.serialization.Serializable

@Serializable
class HouseBindSensor(
    var cargoId: Int,
    var cargoName: String? = "", //传感器别名
    var deviceId: Int,
    var deviceNo: String,
    var deviceType: Int, //设备型号
    var dictLabel: String,
    var icon: String,
    var variableAddress: String, //传感器编号
    var variableName: String, //传感器名称
    var variableType: Int,
    var variableValue: String? = "0", //传感器数值
    var variableValueId: Int = 0,
    var unit: String?, //单位
    var transparentIconUrl: String?, //透明图小
    var grayIconUrl: String? //灰色图小
) : java.io.Serializable {

    /**
     * Selection flag declared outside the constructor, so callers set it after creation; it starts
     * unselected.
     */
    var isChoose: Boolean = false

    override fun toString(): String {
        // Lists every constructor property plus isChoose. Text fields are wrapped in quotes, so a
        // null cargoName prints as 'null'.
        return "HouseBindSensor(cargoId=$cargoId, cargoName='$cargoName', deviceId=$deviceId, deviceNo='$deviceNo', deviceType=$deviceType, dictLabel='$dictLabel', icon='$icon', variableAddress='$variableAddress', variableName='$variableName', variableType=$variableType, variableValue=$variableValue, variableValueId=$variableValueId, unit=$unit, transparentIconUrl=$transparentIconUrl, grayIconUrl=$grayIconUrl, isChoose=$isChoose)"
    }
}
