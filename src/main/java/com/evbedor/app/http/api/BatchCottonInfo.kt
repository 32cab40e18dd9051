package com.evbedor.app.http.api

/**
 * desc   : 批量操作返回的数据
 */
data class BatchCottonInfo(
    // 失败数量
    var failedNum: Int,
    // 成功数量
    var successNum: Int,
    // 总数量
    var totalNum: Int,
    // 警告信息列表
    var warnMsgList: List<String>
)
