/*
 * Holds one device's hardware status record as a plain data class, with generated equality, copy
 * and toString covering every property.
 */
package com.evbedor.app.http.api

/**
 * Fields typed Any must be non-null but accept any value, the String? fields may be null, and
 * deviceId and id are non-null Ints.
 */
data class HardwareInfo(
    var availableFlashMemory: Any,
    var createBy: Any,
    var createTime: Any,
    var dataScope: Any,
    var deleteFlag: Any,
    var deviceId: Int,
    var errorCode: Any,
    var ext1: Any,
    var ext2: Any,
    var ext3: Any,
    var ext4: Any,
    var ext5: Any,
    val firmwareVersion: String?,
    val hardwareModel: String?,
    var id: Int,
    var imsi: Any,
    val ipAddress: String?,
    val netmask: String?,
    val networkMode: String?,
    var physicalAddress: String?,
    var processorUseage: String?,
    var remark: Any,
    var runningMode: Any,
    val serialNumber: String?,
    val signalStrength: String?,
    var systemTime: Any,
    var updateBy: Any,
    var updateTime: Any,
    var usedFlashMemory: Any
)
