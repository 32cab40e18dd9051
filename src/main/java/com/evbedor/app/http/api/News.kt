/*
 * Holds one news item: its name, its time text and a drawable resource id.
 */
package com.evbedor.app.http.api

import androidx.annotation.DrawableRes

data class News(
    val name: String,
    val time: String,
    @DrawableRes val url: Int
)
