/*
 * Describes a greenhouse with its devices, sensors and group ids, plus two flags that the app sets
 * after creation.
 */
package com.evbedor.app.http.api

class GreenHouseInfo(var greenhouseId: Int,
                          var greenhouseName: String, var state: Int, var masterUserId: Int? = 0,
                          var accessModeType: Int? = 0, var deviceList: List<DeviceOnline>?,
                          var senserList: List<SensorL>?, var greenhouseGroupIdList: List<Int>,
                          var version: Int? = 0){
                          /**
                           * These flags live in the class body, so they start false and are not
                           * constructor parameters.
                           */
                          var isChoose:Boolean=false
                          var operateByOther:Boolean=false

    /**
     * Written by hand because this is not a data class, and it also prints both body flags.
     */
    override fun toString(): String {
        return "GreenHouseInfo(greenhouseId=$greenhouseId, greenhouseName='$greenhouseName', state=$state, masterUserId=$masterUserId, accessModeType=$accessModeType, deviceList=$deviceList, senserList=$senserList, greenhouseGroupIdList=$greenhouseGroupIdList, version=$version, isChoose=$isChoose, operateByOther=$operateByOther)"
    }
}
