/*
 * Serializable location record with region names, area code, IP and string coordinates; district
 * may be null.
 */
package com.evbedor.app.http.api

import kotlinx.serialization.Serializable

@Serializable
data class QQMapInfo(
	var adCode: String,
	var city: String,
	var district: String?,
	var ip: String,
	var lat: String,
	var lng: String,
	var nation: String,
	var province: String
)
