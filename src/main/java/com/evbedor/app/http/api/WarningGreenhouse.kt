/*
 * Pairs a greenhouse id with its name.
 */
package com.evbedor.app.http.api

data class WarningGreenhouse(var greenhouseId:Int,var greenhouseName:String)
