/*
 * Carries one device operation; createBy, step and userId default when omitted.
 */
package com.evbedor.app.mqtt

data class OP(
    val createBy: String = "1000000001",
    val deviceId: Int,
    val deviceSn: String,
    val motorType: Int,
    val operate: Int,
    val step: Int = 2,
    val type: Int,
    val userId: Int = 83
)
