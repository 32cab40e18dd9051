package com.evbedor.app.http.api

import f0.b.v_2

/**
 * All three fields are required, and url is typed Int, not String.
 */
data class News(
    val name: String,
    val time: String,
    @v_2 val url: Int
)
