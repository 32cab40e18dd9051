/*
 * Holds a scheme's full settings: a list of Operate entries, start and end times and dates, delay,
 * strategies, icon and owner.
 */
package com.evbedor.app.http.api

/**
 * Every field is a var, and only iconCode and repeatDays may be null.
 */
data class SmartControlDetailInfo(
    var delayTime: Int,
    var detailList: List<Operate>,
    var endTime: String,
    var excuteOneFlag: Int,
    var excuteStrategy: String,
    var iconCode: String?,
    var id: Int,
    var intelligentSchemeName: String,
    var transparentIconUrl: String,
    var noticeStrategy: String,
    var owner: Int,
    var remark: String,
    var repeatDays: String?,
    var startTime: String,
    var startDate: String,
    var endDate: String
)
