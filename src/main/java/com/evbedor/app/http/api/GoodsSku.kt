/*
 * Pairs attribute keys with the SKU list of one goods item.
 */
package com.evbedor.app.http.api

data class GoodsSku(
    var attrKeyResultList: List<AttrKeyResult>,
    var skuList: List<Sku>
)
