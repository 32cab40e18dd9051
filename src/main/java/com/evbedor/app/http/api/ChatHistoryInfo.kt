/*
 * Holds one chat message record: its text, sender and reply-side user details, and creation,
 * update and delete fields.
 */
package com.evbedor.app.http.api

/**
 * Every property is non-null and has no default, so each value must be supplied at construction.
 */
data class ChatHistoryInfo(
    var createBy: String,
    var createTime: String,
    var deleteFlag: Int,
    var id: Long,
    var msg: String,
    var replyClientId: String,
    var replyUserAvatar: String,
    var replyUserId: Int,
    var replyUserNickName: String,
    var replyUserPhone: String,
    var sendClientId: String,
    var sendUserAvatar: String,
    var sendUserId: Int,
    var sendUserNickName: String,
    var sendUserPhone: String,
    var updateBy: String,
    var updateTime: String
)
