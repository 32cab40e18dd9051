/*
 * Holds one traffic service record whose amounts default to zero and may be null. It implements
 * Serializable so it can go through Java serialization.
 */
package com.evbedor.app.http.api

import java.io.Serializable

data class TrafficServiceInfo(
    var cloudControlPrice:Double?,
    var createBy:Any,
    var createTime:Any,
    var deleteFlag:Any,
    var expireTime:String? = null,
    var id:String,
    var serviceConfigName:String?,
    var masterUserId:Any,
    var refId:Any,
    var refName:String,
    var residueVal:Double? = 0.0,
    var serviceConfigId:Any,
    var simIccid:Any,
    var usedVal:Double? = 0.0,
    var status:Int,
    var totalVal:Double? = 0.0,
    var type:Int,
    var updateBy:Any,
    var updateTime:Any): Serializable{
  /**
   * Declared in the body, so the generated equals, hashCode, copy and toString ignore it, and
   * every new instance starts unselected.
   */
  var isChoose:Boolean = false
}
