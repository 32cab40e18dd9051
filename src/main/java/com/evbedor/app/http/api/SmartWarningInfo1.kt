package com.evbedor.app.http.api

/**
 * Pairs a warning id with its name as plain data.
 */
data class SmartWarningInfo1(var warnId: Int, var intelligentWarnName: String)
