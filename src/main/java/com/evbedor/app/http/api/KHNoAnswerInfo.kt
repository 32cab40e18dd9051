/*
 * Holds one user account record as mutable properties, with only the members a data class
 * generates.
 */
package com.evbedor.app.http.api

/**
 * All properties are non-null except avatar, so every other value must be present; dept, deptName,
 * postIds, roleId, roleIds and roles are typed Any and have no fixed structure.
 */
data class KHNoAnswerInfo(
    var admin: Boolean,
    var avatar: String?,
    var cityCode: String,
    var contactFlag: Int,
    var createBy: String,
    var createTime: String,
    var delFlag: String,
    var dept: Any,
    var deptId: Int,
    var deptName: Any,
    var email: String,
    var loginDate: Long,
    var loginIp: String,
    var nickName: String,
    var password: String,
    var phonenumber: String,
    var postIds: Any,
    var remark: String,
    var roleId: Any,
    var roleIds: Any,
    var roles: Any,
    var salt: String,
    var sex: String,
    var status: String,
    var updateBy: String,
    var updateTime: String,
    var userId: Int,
    var userName: String,
    var whiteFlag: Int
)
