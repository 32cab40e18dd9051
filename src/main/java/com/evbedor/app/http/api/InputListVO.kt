/*
 * One list row with creator and customer details; only createById is nullable.
 */
package com.evbedor.app.http.api

data class InputListVO(
        var createBy: String,
        var createTime: String,
        var customerName: String,
        var customerPhone: String,
        var createById: Int?,
        var id: Long)
