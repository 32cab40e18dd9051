/*
 * Pairs a possibly null name with a next flag that defaults to false.
 */
package com.evbedor.app.http.api

data class Name(val name: String?,val next: Boolean = false)
