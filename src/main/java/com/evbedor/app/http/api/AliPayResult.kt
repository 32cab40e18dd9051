/*
 * Copies the resultStatus, memo and result entries out of a string map, each null when its key is
 * absent.
 */
package com.evbedor.app.http.api

class AliPayResult(map: Map<String, String?>) {
    val resultStatus: String? = map["resultStatus"]
    val memo = map["memo"]
    val result = map["result"]

    override fun toString(): String {
        return "AliPayResult(resultStatus=$resultStatus, memo=$memo, result=${result ?: "null"})"
    }
}
