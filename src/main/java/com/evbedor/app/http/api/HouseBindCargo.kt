/*
 * Describes one cargo slot bound to a device. Constructor values describe the slot and its three
 * operation-map lists. Body fields are mutable state that starts at fixed defaults in each
 * instance and is never passed to the constructor. As a plain class it uses identity equality, and
 * only toString is overridden.
 */
package com.evbedor.app.http.api

class HouseBindCargo(
    var cargoId: Int,
    var cargoName: String,
    var cargoCustomName: String?,
    var deviceId: Int,
    var cargoType: Int,
    var deviceNo: String,
    var deviceType: Int,
    var operateMap: List<OperateMap>,
    var operatedMap: List<OperatedMap>,
    var operatingMap: List<OperatingMap>,
    var orderNum: Int,

    var maxTime: String?, //仓位允许入货时间
    var startTime: String?, //仓位可开始入货时间
    var openingVariableAddress: String?// 控制开仓的地址

)
{
    /**
     * Nullable although it starts at 0, so callers may also assign null.
     */
    var current: Float? = 0.0f
    var up = 0
    var upAdress = ""
    var upOk = 0
    var down = 0
    var downOk = 0
    var max: Int? = 0

    var open = false

    /**
     * Starts at -1, not 0, so a fresh instance differs from one that has been set to 0.
     */
    var unfold = -1  //是否展开

    var curSpeed = 0

    var inputSpeed = 0

    var yfOpening = 0
    var zfOpening = 0

    var auto = 0
    var autoTime = 0
    var zzing = 0
    var fzing = 0

    var onlineState = true // 在线状态
    var remote = 0  // 远程模式是否使能
    var local = 0 // 就地模式是否使能
    var batchState = 3 // 批量操作状态


    /**
     * Leaves out openingVariableAddress, curSpeed, inputSpeed, yfOpening, zfOpening, auto,
     * autoTime, zzing, fzing, remote and local.
     */
    override fun toString(): String {
        return "HouseBindCargo(cargoId=$cargoId, cargoName='$cargoName', cargoCustomName=$cargoCustomName, deviceId=$deviceId, cargoType=$cargoType, deviceNo='$deviceNo', deviceType=$deviceType, operateMap=$operateMap, operatedMap=$operatedMap, operatingMap=$operatingMap, orderNum=$orderNum, maxTime=$maxTime, startTime=$startTime, current=$current, up=$up, upAdress='$upAdress', upOk=$upOk, down=$down, downOk=$downOk, max=$max, open=$open, unfold=$unfold, onlineState=$onlineState, batchState=$batchState)"
    }

}
