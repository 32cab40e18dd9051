package com.evbedor.app.http.api

/**
 * desc   : 绑定的智能方案信息
 */
data class BindPlanInfo(
    // 智能方案名称
    var intelligentSchemeName: String,
    // 智能方案id
    var schemeId: Int
)
