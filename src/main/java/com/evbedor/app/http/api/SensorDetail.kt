/*
 * Mutable settings for one sensor, with optional integer warning bounds and a required warnId, all
 * set through a single constructor.
 */
package com.evbedor.app.http.api

class SensorDetail {
    var id: Int? = null
    var sensorName : String
    var maxWarnValue : Int ?  = null
    var minWarnValue : Int ?= null
    var sensorMeasureUnit : String ?= null
    var sensorType : String
    var warnId : Int

    /**
     * id and both bounds default to null, but the unit must still be passed, even as null.
     */
    constructor(id: Int? = null, maxWarnValue: Int? = null, minWarnValue: Int? = null,
                sensorMeasureUnit: String?, sensorName: String, sensorType: String, warnId: Int){
        this.id = id
        this.maxWarnValue = maxWarnValue
        this.minWarnValue = minWarnValue
        this.sensorName = sensorName
        this.sensorMeasureUnit = sensorMeasureUnit
        this.sensorType = sensorType
        this.warnId = warnId
    }

}
