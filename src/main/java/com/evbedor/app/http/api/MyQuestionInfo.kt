/*
 * Holds one consulting message: its text, timestamps, and the sender's and replier's client id,
 * user id, nickname and phone.
 */
package com.evbedor.app.http.api

data class MyQuestionInfo(
    var createBy: Any,
    var createTime: String,
    var deleteFlag: Any,
    var id: Any,
    var msg: String,
    var replyClientId: String,
    var replyUserId: Int,
    var replyUserNickName: String,
    var replyUserPhone: Any,
    var sendClientId: String,
    var sendUserId: Int,
    var sendUserNickName: String,
    var sendUserPhone: Any,
    var updateBy: Any,
    var updateTime: Any
)
