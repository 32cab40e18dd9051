package com.evbedor.app.http.api

/**
 * Holds a name, code, detail and hint as read-only strings.
 */
data class Tpye(
    val name: String,
    val code: String,
    val detail: String,
    val hint: String
)
