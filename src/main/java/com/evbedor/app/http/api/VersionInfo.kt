/*
 * Holds one app version record: the version string, a download url, a force-update flag and audit
 * fields.
 */
package com.evbedor.app.http.api

data class VersionInfo(
    var createBy: String,
    var createTime: Long,
    var forceUpdateFlag: Int,
    var id: Int,
    var updateBy: String,
    var updateTime: Long,
    var url: String,
    var version: String
)
