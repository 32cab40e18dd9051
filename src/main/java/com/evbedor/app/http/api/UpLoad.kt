/*
 * Immutable pairing of one device id with a list of cargo ids.
 */
package com.evbedor.app.http.api

data class UpLoad(val deviceId: Int, val cargoIds: List<Int>)
