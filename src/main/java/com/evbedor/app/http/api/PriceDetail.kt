/*
 * Holds one named price line with display text, two flags and a price.
 */
package com.evbedor.app.http.api

data class PriceDetail(
        val name: String,
        val priceDesc: String,
        val isRed: Boolean = false,
        val isCamera: Boolean = false,
        val lastPrice: Double = 0.0
)
