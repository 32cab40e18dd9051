/*
 * Holds one intelligent warning's settings, its sensor details and its greenhouses.
 */
package com.evbedor.app.http.api

/**
 * Both lists default to empty when omitted.
 */
data class WarningDetailInfo(var delayTime: Int, var detailList: List<SensorDetail> = listOf(), var enableFlag: Int, var endDate: String, var endTime: String, var greenhouseList: List<AllWarningInfo> = listOf(), var id: Int, var intelligentWarnName: String, var owner: Int, var startDate: String, var startTime: String,var warnType:Int) {
    /**
     * Body property, so equality and copy skip it.
     */
    var isSelected:Boolean=false
}
