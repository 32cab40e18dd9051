/*
 * Serializable pair of a point account id and its point balance.
 */
package com.evbedor.app.http.api

import kotlinx.serialization.Serializable

@Serializable
data class PointPO(
    var pointAccountId: Int,
    var pointBalance: Int
)
