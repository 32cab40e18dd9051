/*
 * Describes a greenhouse group tab with its greenhouse count and sort order, and isAll defaults to
 * false.
 */
package com.evbedor.app.http.api

data class GreenHouseTab(var greenhouseCount: Int, var greenhouseGroupId: Int,
                         var greenhouseGroupName:String, var orderNum: Int, var isAll:Boolean=false)
