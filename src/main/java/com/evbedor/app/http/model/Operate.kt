/*
 * Operation record built by Gson. Fields typed Any receive Gson's generic values, so a JSON number
 * arrives as Double and an object as a map.
 */
package com.evbedor.app.http.model

import java.io.Serializable

data class Operate(
    val beginTime: Any,
    val createBy: String,
    val createTime: String,
    val deviceCustomName: Any,
    val deviceId: Int,
    val deviceName: Any,
    val deviceSn: Any,
    val endTime: Any,
    val greenHouseId: Any,
    val greenHouseName: Any,
    val id: Int,
    val manageUserId: Any,
    val manageUserName: Any,
    val operateOperate: Int,
    val operateType: Int,
    val pauseType: Any,
    val remark: String,
    val step: Int,
    val updateBy: String,
    val updateTime: Any,
    val userId: Any,
    val userName: String,
    val userPhone: Any
) : Serializable
