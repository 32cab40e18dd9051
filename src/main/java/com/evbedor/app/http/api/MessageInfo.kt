/*
 * Holds one message record: sender, greenhouse, recipient phone, title, remark, status and type.
 */
package com.evbedor.app.http.api

/**
 * Equality and copy cover all ten properties, and ext takes any non-null value.
 */
data class MessageInfo(
    var fromUserId: Int,
    var fromUserName: String,
    var greenhouseId: Int,
    var greenhouseName: String,
    var remark: String,
    var status: Int,
    var title: String,
    var toUserPhone: String,
    var type: Int,
    var ext: Any
)
