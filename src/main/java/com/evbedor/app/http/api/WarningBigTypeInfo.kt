/*
 * Warning category with its list of sensor types; it can be serialized with Java serialization.
 */
package com.evbedor.app.http.api

import java.io.Serializable

data class WarningBigTypeInfo(var sensorTypeList:List<SensorTypeList>,var warnType:String,var warnTypeName:String):
    Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelected:Boolean=false
}
