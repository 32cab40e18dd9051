/*
 * Groups DeviceCargo entries into ten category lists (quilt, fans, water, light, heat, irrigate,
 * ventilate, drip, spray, ext). No list has a default, and each can change in place.
 */
package com.evbedor.app.http.api

class CargoTypeInfo(
    var deviceQuiltList: MutableList<DeviceCargo>,
    var deviceFansList: MutableList<DeviceCargo>,
    var deviceWaterList: MutableList<DeviceCargo>,
    var deviceLightList: MutableList<DeviceCargo>,
    var deviceHeatList: MutableList<DeviceCargo>,
    var deviceIrrigateList: MutableList<DeviceCargo>,
    var deviceVentilateList: MutableList<DeviceCargo>,
    var deviceDripList:MutableList<DeviceCargo>,
    var deviceSprayList:MutableList<DeviceCargo>,
    var deviceExtList:MutableList<DeviceCargo>
)
