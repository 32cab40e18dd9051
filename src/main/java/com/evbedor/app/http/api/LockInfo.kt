/*
 * Serializable function-type record with an unlocked integer and a nullable pointAmount.
 */
package com.evbedor.app.http.api

import kotlinx.serialization.Serializable

@Serializable
data class LockInfo(
    var funcType:Int,
    var funcTypeName:String,
    var unlocked:Int,
    var pointAmount:Int?,
)
