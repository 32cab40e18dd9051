/*
 * Marks one message as read by putting its id in the request path.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class MessageDoReadApi(@field:HttpIgnore val msgId: Int):IRequestApi {
    override fun getApi(): String {
        return "app/index/msg/read/single/$msgId"
    }
}
