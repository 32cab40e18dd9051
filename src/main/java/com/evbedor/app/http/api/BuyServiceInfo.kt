/*
 * Holds one service offer record, with price, deduction, duration and package count, as a
 * Serializable data class that can be passed whole between components.
 */
package com.evbedor.app.http.api

import java.io.Serializable

data class BuyServiceInfo(var createBy: String,
                          var createTime: String,
                          var deductionAmount: Double?,
                          var deleteFlag: Int,
                          var duration: String?,
                          var id: String,
                          var name: String,
                          var packageNum: Int,
                          var price: Double?,
                          var type: Int,
                          var updateBy: String,
                          var updateTime: String): Serializable{
    /**
     * Declared in the body, so Kotlin leaves this selection flag out of equals, hashCode, toString
     * and copy, and a copied record starts unchosen.
     */
    var isChoose: Boolean = false
}
