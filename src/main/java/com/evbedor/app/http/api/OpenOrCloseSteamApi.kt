package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e
import k0.l.c.o.k

class OpenOrCloseSteamApi(
    @field:b val path: String,
    @field:b val deviceId: String,
    @field:b val channelId: String
) :
    e,
    k {

    /**
     * Segments are joined unescaped: path "a", deviceId "7", channelId "2" gives "a/7/2".
     */
    override fun getApi(): String {
        return "$path/$deviceId/$channelId"
    }

    override fun getHost() = "http://monitorapi.example/"
}
