package com.evbedor.app.mqtt

/**
 * Two entries are equal only when both type and value match.
 */
data class Dict(
    val type: String,
    val value: String
)
