/*
 * One operation log entry; custom device name and operating user may be null.
 */
package com.evbedor.app.http.api

data class LogInfo(
    var createTime: String,
    var deviceCustomName: String?,
    var deviceName: String,
    var greenhouseName: String,
    var operateDesc: String,
    var operateUser: String?,
)
