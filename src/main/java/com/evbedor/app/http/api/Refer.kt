/*
 * Plain holder pairing license strings with source strings, not marked serializable.
 */
package com.evbedor.app.http.api

data class Refer(
	var license: List<String>,
	var sources: List<String>
)
