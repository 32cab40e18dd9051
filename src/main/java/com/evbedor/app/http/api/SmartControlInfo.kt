/*
 * Holds one smart-control scheme as a plain data record: its conditions, operations, time window,
 * repeat days and notice strategy.
 */
package com.evbedor.app.http.api

data class SmartControlInfo(
    var conditionList: List<Condition>, var delayTime: Int,
    var endTime: String, var excuteOneFlag: Int, var excuteStrategy: String, var iconCode: String,
    var id: Int, var intelligentSchemeName: String,
    var noticeStrategy: String, var operateList: List<Operate>, var owner: Int, var remark: String,
    var repeatDays: String, var startTime: String
)
