/*
 * Holds one cargo's device identity and variable address, plus a mutable msgId that starts as
 * null.
 */
package com.evbedor.app.mqtt

class WalkingSprayCargo(
    val deviceId: Int,
    val userId:Int,
    val deviceNo: String,
    val cargoId: Int,
    val cargoName: String,
    val deviceType: Int,
    val variableName: String,
    val variableAddress: String
){
    //执行这个设备的任务id
    var msgId: Int? = null
}
