package com.evbedor.app.http.api

/**
 * desc   : 退款记录
 */
data class RefundLog(
    var addTime: Long,
    var content: String,
    var headImg: String,
    var id: Int,
    var operatorId: Int,
    var operatorName: String,
    var refundId: Int,
    var refundNo: String,
    var updTime: Long
)
