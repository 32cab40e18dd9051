/*
 * Holds one seedling purchase record, with every field mutable through var properties.
 */
package com.evbedor.app.http.api

/**
 * Only iconUrl and remark may be null; score is a Float, while deleteFlag, id and type are
 * integers.
 */
data class BuySeedlingInfo(
        var address: String,
        var createBy: String,
        var createTime: String,
        var deleteFlag: Int,
        var iconUrl: String?,
        var id: Int,
        var phone: String,
        var priceRange: String,
        var profile: String,
        var publishDate: String,
        var remark: String?,
        var score: Float,
        var specs: String,
        var title: String,
        var type: Int,
        var updateBy: String,
        var updateTime: String
)
