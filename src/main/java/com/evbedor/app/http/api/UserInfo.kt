/*
 * Holds a user's profile and tokens, with a default for every field so that payloads missing keys
 * still decode. It is both kotlinx-serializable and java.io.Serializable.
 */
package com.evbedor.app.http.api

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
class UserInfo (
    val avatar: String = "",
    val deptId:String?= "",
    val deptName:String?= "",
    val email:String = "",
    val nickName:String = "",
    val phonenumber:String = "",
    val roles:List<Role> = listOf(),
    val funcTypes:List<LockInfo> ?=listOf(),
    val sex:String = "",
    val token:String = "",
    val nzMallToken:String = "",
    val userId:Int = -1,
    val userName:String = "",
    val inviteUrl:String = "",
    val tencentUserSig:String ?= "",
    val appDistAccount: AccountVO?= null,
    val appPointAccount: PointPO ?=null
): Serializable {
    /**
     * Omits funcTypes, nzMallToken, inviteUrl, tencentUserSig and both account fields.
     */
    override fun toString(): String {
        return "UserInfo(avatar='$avatar', deptId=$deptId, deptName=$deptName, email='$email', nickName='$nickName', phonenumber='$phonenumber', roles=$roles, sex='$sex', token='$token', userId=$userId, userName='$userName')"
    }

    /**
     * JvmName avoids a JVM signature clash with the property's generated getNickName.
     */
    @JvmName("nickNameOf")
    fun getNickName(): String = nickName

    @JvmName("rolesOf")
    fun getRoles(): List<Role> = roles
}
