package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

class LogsCargoTypeApi(
    @b
    val greenhouseId: Int,
):e {
    override fun getApi(): String {
        // greenhouseId is placed in the path, so 5 gives ".../cargo/list/5".
        return "app/index/device/operate/cargo/list/$greenhouseId"
    }
}
