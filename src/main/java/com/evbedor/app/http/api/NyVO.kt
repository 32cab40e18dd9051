/*
 * Mutable holder for one pesticide entry's descriptive and audit fields.
 */
package com.evbedor.app.http.api

/**
 * Only signNo may be null; every other property must be supplied.
 */
data class NyVO(
    var certificateHolder: String,
    var createBy: String,
    var createTime: String,
    var dosageForm: String,
    var expirationDate: String,
    var id: Int,
    var pesticideName: String,
    var pesticideType: String,
    var signNo: String?,
    var totalContent: String,
    var updateBy: String,
    var updateTime: String
)
