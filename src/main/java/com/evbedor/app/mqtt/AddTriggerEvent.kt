/*
 * Event carrying an Operate value and okMyKey, which is empty by default.
 */
package com.evbedor.app.mqtt

import com.evbedor.app.http.api.Operate

data class AddTriggerEvent(
    // 要选取的触发器
    var value: Operate,
    // 当前的触发器id
    var okMyKey: String = ""
)
