/*
 * Immutable display item with a drawable resource, a name and two prices, where showGet defaults
 * to false.
 */
package com.evbedor.app.http.api

import androidx.annotation.DrawableRes

data class HotSell(@DrawableRes val img: Int, val name: String, val oldPrice: Int, val jfPrice: Int, val showGet: Boolean = false)
