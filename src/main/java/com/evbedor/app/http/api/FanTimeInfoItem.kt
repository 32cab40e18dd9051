/*
 * Holds one device's cargo details and its variable list. The control fields below are not
 * constructor parameters, so they stay null until something assigns them.
 */
package com.evbedor.app.http.api

/**
 *    desc   : 电机数据明细
 */
class FanTimeInfoItem(
    var cargoCustomName: String,
    var cargoId: Int,
    var cargoName: String,
    var deviceName: String,
    var deviceNo: String,
    var deviceType: Int,
    var fansVariableInfoList: List<FansVariableInfo>,
    var id: Int
) {

    /**
     * current, max and operate are nullable, so readers must handle the unset case.
     */
    var current: Int? = null
    var max: Int? = null    //最大
    var operate: Int? = null
    /**
     * Being nullable, isJuan has a third state, null, besides the two its comment names.
     */
    var isJuan: Boolean? = null //false 风机，true卷膜
    var opeVariableName: String? = null  //风机下发控制指令
    var opeVariableAddress: String? = null   //控制量地址
    var juanName: String? = null    //卷膜下发控制命令
    var juanAddress: String? = null
    var puTimeName: String? = null  //展铺时间和回卷时间
    var puTimeAddress: String? = null
    var juanTimeName: String? = null    //上升下降时间
    var juanTimeAddress: String? = null
    var puName: String? = null  //展铺回卷
    var puAddress: String? = null



}
