/*
 * Event holding the id and name of a warning to select.
 */
package com.evbedor.app.mqtt

data class AddWarningEvent(
    // 要选取的警告id
    var id: String,
    val name: String
)
