/*
 * Pairs a greenhouse group's display name with its numeric id.
 */
package com.evbedor.app.http.api

data class GreenHouseGroup(var greenhouseGroupName: String,
                           var id: Int)
