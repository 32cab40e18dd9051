/*
 * Holds one message record that kotlinx.serialization can encode and decode and that also
 * implements java.io.Serializable.
 */
package com.evbedor.app.http.api

import kotlinx.serialization.Serializable

@Serializable
class Msg(

    val id: Int,

    var createBy: String? = "",
    var createTime: String? = "",
    var ext: String? = "",
    var fromUserId: String? = "",
    var fromUserName: String? = "",
    var greenhouseId: Int? = 0,
    var greenhouseName: String? = "",
    var msgId: String? = "",
    var remark: String? = "",
    var status: Int = 0,
    var title: String? = "",
    var toUserId: String? = "",
    var toUserName: String? = "",
    var toUserPhone: String? = "",
    var type: Int? = 0,
    var updateBy: String? = "",
    var updateTime: String? = "",

) : java.io.Serializable
