/*
 * Event holding the id and name of a cloud controller.
 */
package com.evbedor.app.mqtt

data class AddCloudControllerEvent(
    // 当前的控制器id
    var id: String,
    val name: String
)
