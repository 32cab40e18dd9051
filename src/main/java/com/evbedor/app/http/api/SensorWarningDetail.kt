/*
 * Carries one sensor's alarm settings: its upper and lower warning thresholds, delay, enable flag,
 * and the scheme and warning ids it belongs to. It also has a selection flag that lives outside
 * the constructor and starts false.
 */
package com.evbedor.app.http.api

/**
 * 传感器报警详情
 */
class SensorWarningDetail(

    //传感器单位
    var sensorMeasureUnit: String?,

    //传感器名字
    var sensorName: String,

    //传感器类型
    var sensorType: String,

    //启用标志
    var enableFlag: Int = 0,

    var id: Int,

    //报警详情类型
    var detailType: Int?,

    //方案ID
    var schemeId: Int?,

    var maxWarnValue: Int = 0,

    var minWarnValue: Int = 0,

    //告警ID
    var warnId: Int,

    var delayTime: Int? = 0
){
    /**
     * 是否选中
     */
    var isSelected = false

    /**
     * Prints only the name, delay, enable flag and both thresholds, and leaves out the ids, unit,
     * type and selection flag.
     */
    override fun toString(): String {
        return "SensorWarningDetail(sensorName='$sensorName', delayTime=$delayTime" +
                ",enableFlag=$enableFlag" +
                ", maxWarnValue=$maxWarnValue" +
                ", minWarnValue=$minWarnValue" +
                ")"
    }


}
