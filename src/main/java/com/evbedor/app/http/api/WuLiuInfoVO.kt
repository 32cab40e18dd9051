/*
 * Holds a list of FreightDetail records with one OrderFreight record.
 */
package com.evbedor.app.http.api

data class WuLiuInfoVO(
    var freightDetailList: List<FreightDetail>,
    var orderFreight: OrderFreight
)
