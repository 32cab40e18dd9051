/*
 * Holds one cargo variety type record with approval, audit and paging fields.
 */
package com.evbedor.app.http.api

/**
 * Fields typed Any take any non-null value; data class equality compares every field, paging ones
 * included.
 */
data class MarketCargoType(
        var approvalState: String,
        var approvalTime: Any,
        var createDate: Any,
        var creatorId: Any,
        var creatorName: Any,
        var fileId: Any,
        var id: String,
        var imgUrl: Any,
        var pageNum: Int,
        var pageSize: Int,
        var pageable: Boolean,
        var pid: String,
        var remark: Any,
        var state: String,
        var updateDate: String,
        var updaterId: String,
        var updaterName: String,
        var varietyTypeCode: String,
        var varietyTypeName: String
)
