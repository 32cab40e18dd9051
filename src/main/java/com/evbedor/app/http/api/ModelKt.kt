/*
 * Maps a numeric state to its DeviceState constant.
 */
@file:JvmName("ModelKt")

package com.evbedor.app.http.api

/**
 * Returns the first match, or null if none matches.
 */
fun findEnumById(id: Int): DeviceState? {
    return DeviceState.values().find { it.state == id }
}
