package com.evbedor.app.mqtt

/** 软件控制的一个货道 */
class ControllerCargo(
    /** 货道id */
    val deviceId: Int,
    val userId: Int,
    /** mac地址 */
    val deviceNo: String,
    /** 货道序号 */
    val cargoId: Int,
    /** 货道名 */
    val cargoName: String,
    /** 0关 1开*/
    val operate: Int,
    /** 2控制器 1货道 */
    val deviceType: Int,
    /** 变量名 */
    val variableName: String,
    /** 变量id */
    val variableAddress: String,
    val createBy: String,
    /** 最大时长 */
    val maxTime: String? = null,

    ) {

    /**
     * Not a constructor parameter, so it starts null and must be set separately.
     */
    var msgId: Int? = null
}
