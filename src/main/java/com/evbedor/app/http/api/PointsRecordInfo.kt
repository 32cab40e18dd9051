package com.evbedor.app.http.api

data class PointsRecordInfo(
    var id: Int,
    var pointAccountId: Int,  // 积分账户id
    var pointAmount: Int,  // 积分金额
    var pointRuleType: Int,  // 积分规则类型
    var pointRuleTypeName: String,  // 积分规则类型名称
    var pointType: Int,  // 积分类型
    var pointTypeName: String,  // 积分类型名称
    var title: String,  // 标题
    var tradeTime: String,  // 交易积分时间
    var tradeType: Int,  // 交易积分类型
    var userId: Int,  // 用户ID
    var updateTime: String,  // 积分更新时间
)
