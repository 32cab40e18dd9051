/*
 * Immutable buy/sell entry whose phone field carries FieldAnnotation and is stored as an Int.
 */
package com.evbedor.app.http.api

import common.annotation.FieldAnnotation

data class BuySellInfo(
        val name: String,
        val time: String,
        val desc: String,
        val price: String,
        @FieldAnnotation
        val phone: Int
)
