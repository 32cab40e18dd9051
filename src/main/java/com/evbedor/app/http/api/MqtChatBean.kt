/*
 * Holds one serializable record linking a sender and a recipient, with title, remark, status, type
 * and audit fields.
 */
package com.evbedor.app.http.api

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any field is absent; only fromUserName may be null.
 */
@Serializable
data class MqtChatBean(
    var createBy: String,
    var createTime: Long,
    var fromUserId: Int,
    var fromUserName: String?,
    var id: Int,
    var remark: String,
    var status: Int,
    var title: String,
    var toUserId: Int,
    var toUserName: String,
    var toUserPhone: String,
    var type: Int,
    var updateBy: String,
    var updateTime: Long
)
