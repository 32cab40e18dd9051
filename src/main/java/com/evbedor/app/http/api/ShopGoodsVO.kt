/*
 * Holds one goods record as a data class of mutable, non-null properties with no defaults, so
 * every value must be supplied on construction.
 */
package com.evbedor.app.http.api

/**
 * equals and hashCode cover every property, so changing one after an instance is stored in a
 * hash-based set or map can make it unfindable there.
 */
data class ShopGoodsVO(
    var addBy: String,
    var addTime: Long,
    var badCommentNum: Int,
    var cateIds: String,
    var cateName: String,
    var catePid: Int,
    var cateTid: Int,
    var collectionNum: Int,
    var commentNum: Int,
    var description: String,
    var detail: String,
    var freightTemplateId: Int,
    var goodCommentNum: Int,
    var goodPoint: Int,
    var goodsImg: String,
    var groupSingleBuy: Int,
    var groupType: Int,
    var id: Int,
    var mainImg: String,
    var payNum: Int,
    var pointNum: Int,
    var price: Float,
    var sellNum: Int,
    var shopCateIds: String,
    var shopCateName: String,
    var shopCatePid: Int,
    var shopCateTid: Int,
    var shopId: Int,
    var shopName: String,
    var sort: Int,
    var status: Int,
    var stockType: Int,
    var title: String,
    var type: Int,
    var updBy: String,
    var updTime: Long,
    var weight: Int
)
