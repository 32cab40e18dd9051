/*
 * A role record serializable by both kotlinx and Java, with defaults covering missing fields.
 */
package com.evbedor.app.http.api

import java.io.Serializable

@kotlinx.serialization.Serializable
/**
 * desc   : 角色
 */
data class Role(val roleKey: String = "",
                val roleName: String = "",
                val userFlag: Int = -1) :
    Serializable {
    override fun toString(): String {
        return "Role(roleKey='$roleKey', roleName='$roleName', userFlag=$userFlag)"
    }

    /**
     * The JVM rename avoids a clash with the getter generated for the roleKey property.
     */
    @JvmName("roleKeyOf")
    fun getRoleKey(): String = roleKey
}
