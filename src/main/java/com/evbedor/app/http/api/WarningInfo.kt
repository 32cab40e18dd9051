/*
 * Holds one warning message record: sender, recipient, greenhouse, title, remark, status, type and
 * audit timestamps. The ext, fromUser and greenhouseId fields are typed Any.
 */
package com.evbedor.app.http.api

data class WarningInfo(
    var createBy: String,
    var createTime: String,
    var ext: Any,
    var fromUserId: Any,
    var fromUserName: Any,
    var greenhouseId: Any,
    var greenhouseName: String?,
    var id: Int,
    var remark: String,
    var status: Int,
    var title: String,
    var toUserId: Int,
    var toUserName: String,
    var toUserPhone: String,
    var type: Int,
    var updateBy: String,
    var updateTime: String
)
