/*
 * Holds one warning's details as a data record: sensor detail list, date and time window, and
 * owner, whose fields may be null.
 */
package com.evbedor.app.http.api

data class SmartWarningDetailInfo(
    var delayTime: Int, var detailList: List<SensorWarningDetail>, var endTime: String, var excuteOneFlag: Int,
    var id: Int, var intelligentWarnName: String, var owner: Int?, var ownerName: String?,
    var remark: Any, var startTime: String, var startDate: String, var endDate: String
)
