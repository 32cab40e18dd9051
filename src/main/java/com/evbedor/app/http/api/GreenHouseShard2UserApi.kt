package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * Both ids are required and read-only; the path carries neither.
 */
class GreenHouseShard2UserApi(
    val greenhouseId: Int,
    val userId: Int
) :e {

    override fun getApi(): String = "app/mine/invitation/invitee/list"
}
