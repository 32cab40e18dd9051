/*
 * Holds one goods record; only edate may be null.
 */
package com.evbedor.app.http.api

data class GoodsInfo(var code:String,var dosage:String,var edate:String?,var fac_address:String,var fac_name:String,var id:String,var name:String,var sdate:String,var toxicity:String)
