/*
 * A serializable data class that holds a merchant's audit record: who audited it, when, with what
 * opinion and status, plus contact, location, license, scale, creator and updater fields.
 */
package com.evbedor.app.http.api

import java.io.Serializable

/**
 * Audit details, license file and remark are nullable and may be absent before an audit.
 */
data class MerchantStateVO(
    var auditBy: String?,
    var auditTime: String?,
    var contactName: String,
    var locationName: String,
    var contactPhone: String,
    var createBy: String,
    var createTime: String,
    var deleteFlag: Int,
    var id: Int,
    var licenseFile: LicenseFile?,
    var locationId: String,
    var locationInfo: String,
    var merchantAuditOpinion: String?,
    var merchantAuditStatus: Int,
    var remark: String?,
    var scale: Int,
    var updateBy: String,
    var updateTime: String,
    var userId: Int
) : Serializable {
}
