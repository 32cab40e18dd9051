package com.evbedor.app.http.api

/**
 * desc   : 属性查询返回的数据
 */
data class AttrKeyResult(
    // 属性名称
    var attrKey: String,
    // 属性值列表
    var valList: List<Val>
)
