/*
 * Pairs one refund with its list of log entries.
 */
package com.evbedor.app.http.api

data class RefundDetailVO(var refund: Refund, var refundLogList: List<RefundLog>)
