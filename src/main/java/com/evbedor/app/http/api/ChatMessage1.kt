/*
 * Holds one chat message between a sender and a reply-side user, with both users' ids, nicknames
 * and phones, plus create/update audit fields; every property is mutable and required.
 */
package com.evbedor.app.http.api

data class ChatMessage1(
    var createBy: String,
    var createTime: String,
    var deleteFlag: Int,
    var id: Long,
    var msg: String,
    var replyClientId: String,
    var replyUserId: Int,
    var replyUserNickName: String,
    var replyUserPhone: String,
    var sendClientId: String,
    var sendUserId: Int,
    var sendUserNickName: String,
    var sendUserPhone: String,
    var updateBy: String,
    var updateTime: String
)
