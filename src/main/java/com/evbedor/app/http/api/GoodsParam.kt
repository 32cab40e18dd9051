/*
 * Holds one named parameter value attached to a goods item by goodsId.
 */
package com.evbedor.app.http.api

data class GoodsParam(
    var addBy: String,
    var addTime: Long,
    var goodsId: Int,
    var id: Int,
    var name: String,
    var sort: Int,
    var updTime: Long,
    var value: String
)
