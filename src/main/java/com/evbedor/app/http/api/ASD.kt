/*
 * Holds one record linking a sender, a recipient and a greenhouse, with title, status, type,
 * remark and audit fields.
 */
package com.evbedor.app.http.api

/**
 * Recipient id, recipient name and unread count are typed Any, so each accepts any non-null value.
 */
data class ASD(
    var createBy: String,
    var createTime: String,
    var ext: String,
    var fromUserId: Int,
    var fromUserName: String,
    var greenhouseId: Int,
    var greenhouseName: String,
    var id: Int,
    var remark: String,
    var status: Int,
    var title: String,
    var toUserId: Any,
    var toUserName: Any,
    var toUserPhone: String,
    var type: Int,
    var unReadCount: Any,
    var updateBy: String,
    var updateTime: String
)
