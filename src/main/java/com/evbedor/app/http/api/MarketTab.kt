/*
 * Immutable value pairing a province name and code with a market id and name.
 */
package com.evbedor.app.http.api

data class MarketTab(val provinceName: String, val provinceCode:String, val marketId: String, val marketName: String)
