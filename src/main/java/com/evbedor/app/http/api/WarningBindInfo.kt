/*
 * Links one intelligent warning to one greenhouse, with an integer checked flag.
 */
package com.evbedor.app.http.api

data class WarningBindInfo(
    var checked:Int,
    var greenhouseId:Int,
    var intelligentWarnId:Int,
    var intelligentWarnName:String
)
