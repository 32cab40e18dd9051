/*
 * Holds one goods record as mutable properties with no logic of its own; every property is a
 * non-null constructor parameter with no default, so all must be given when an instance is built.
 */
package com.evbedor.app.http.api

/**
 * Being a data class, equals, hashCode, copy and toString all cover every constructor property
 * listed here.
 */
data class Goods(
    var addBy: String,
    var addTime: Long, // 添加时间
    var badCommentNum: Int, // 差评数
    var cateIds: String,
    var cateName: String,
    var catePid: Int,
    var cateTid: Int,
    var collectionNum: Int, // 收藏总数
    var commentNum: Int, // 评论总数
    var description: String,
    var detail: String,
    var freightTemplateId: Int,
    var goodCommentNum: Int, // 好评数
    var goodPoint: Int, // 好评率
    var goodsImg: String, //  轮播图
    var groupSingleBuy: Int, // 团购是否允许单独购买
    var groupType: Int, // 团购类型
    var id: Int,
    var mainImg: String, //  缩略图
    var payNum: Int, // 付款人数
    var pointNum: Int, // 积分
    var price: Float,
    var sellNum: Int, // 销量
    var shopCateIds: String,
    var shopCateName: String,
    var shopCatePid: Int,
    var shopCateTid: Int,
    var shopId: Int,
    var shopName: String,
    var sort: Int, // 排序序号 表示位置
    var status: Int, // 状态
    var stockType: Int, // 减库存方式
    var title: String,
    var type: Int, // 类型
    var updBy: String,
    var updTime: Long, // 修改时间
    var weight: Int,
) {}
