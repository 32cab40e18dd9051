/*
 * Holds one invitation message: sender, recipient, greenhouse, status and audit fields, all of
 * them mutable.
 */
package com.evbedor.app.http.api

/**
 * The recipient id, recipient name and unread count are typed Any, so readers must check their
 * type before use.
 */
data class InvitedMsgInfo(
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
