/*
 * Parcelable description of one inner box and the device bound to it, with codes for the device
 * type, box type and fan type. @Parcelize writes and reads only the constructor properties, so
 * state, marked @IgnoredOnParcel, is not carried across a parcel and is 1 again on the receiving
 * side.
 */
package com.evbedor.app.http.api

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * desc   : 内盒
 */
@Parcelize
class DeviceCargo(var cargoCustomName: String?,
                  var cargoId: Int,
                  /** 绑定设备类型(1=逆变器,2=普通设备) */
                  var deviceType: Int,
                  var cargoName: String,
                  /** 内盒类型(1大功率 2小功率) */
                  var cargoType: Int,
                  var deviceCustomName: String?,
                  var deviceId: Int,
                  var deviceName: String,
                  var deviceNo: String,
                  /**风机类型(1=正转风机，2=反转风机)*/
                  var fansType: Int?) : Parcelable  {
    /** 是否绑过设备 */
    @IgnoredOnParcel
    var state = 1

    /**
     * Lists every constructor property but leaves out state.
     */
    override fun toString(): String {
        return "DeviceCargo(cargoCustomName=$cargoCustomName, cargoId=$cargoId, deviceType=$deviceType, cargoName='$cargoName', cargoType=$cargoType, deviceCustomName=$deviceCustomName, deviceId=$deviceId, deviceName='$deviceName', deviceNo='$deviceNo', fansType=$fansType)"
    }
}
