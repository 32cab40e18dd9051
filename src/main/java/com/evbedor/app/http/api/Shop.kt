/*
 * Holds one shop record: location names with codes, star ratings, counts, status values, and who
 * added or updated it and when.
 */
package com.evbedor.app.http.api

/**
 * Because this is a data class, equals, hashCode and copy cover every property, so two records
 * match only when all fields agree.
 */
data class Shop(
    var addBy:String,
    var addTime:Long,
    var address:String,
    var area:String,
    var areaCode:String,
    var city:String,
    var cityCode:String,
    var goodsStar:Int,
    var id : Int,
    var keyword:String,
    var level:Int,
    var likeNum:Int,
    var liveStatus:Int,
    var logisticStar:Int,
    var logo:String,
    var memberId:Int,
    var memberName:String,
    var name:String,
    var phone:String,
    var produce:String,
    var province:String,
    var provinceCode:String,
    var remark:String,
    var selfStatus:Int,
    var sellerStar:Int,
    var service:String,
    var serviceName:String,
    var sort:Int,
    var status:Int,
    var type:Int,
    var updBy:String,
    var updTime:Long,
    var weight:Int

)
