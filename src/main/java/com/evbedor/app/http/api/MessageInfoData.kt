/*
 * Holds one message record with its sender, recipient, greenhouse, status and audit fields.
 * Kotlinx serialization converts it to and from the API format, and java.io.Serializable lets it
 * travel through Java serialization.
 */
package com.evbedor.app.http.api

import kotlinx.serialization.Serializable

/**
 * Non-null properties reject a null value when decoded.
 */
@Serializable
class MessageInfoData(
    var createBy: String,
    var createTime: String,
    var ext: String?,
    var fromUserId: String?,
    var fromUserName: String?,
    var greenhouseId: String?,
    var greenhouseName: String?,
    var id: Int,
    var remark: String,
    var status: Int,
    var title: String,
    var toUserId: String?,
    var toUserName: String?,
    var toUserPhone: String,
    var type: Int,
    var unReadCount: String?,
    var updateBy: String,
    var updateTime: String
) : java.io.Serializable
