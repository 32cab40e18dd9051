package com.evbedor.app.http.api

/**
 * desc   : 批量操作接口需要的参数
 */
data class BatchRequestInfo(
    // 取消标记
    var cancelFlag: Int,
    // 操作类型
    var cargoType: Int,
    // 间隔时间（毫秒）
    var delayTimeMs: Int
) {
    // 批量操作的大棚列表
    var operateBachHouseList: List<OperateBachHouse>? = null
    // 是否展开
    var unfold: Int? = null
    // 浇水或补光的最长时间
    var waterOrLightMaxTime: Int? = null
}
