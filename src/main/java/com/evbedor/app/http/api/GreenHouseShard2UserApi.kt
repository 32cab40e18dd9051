/*
 * Requests the invitee list for a greenhouse, sending its id and a user id as fields.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class GreenHouseShard2UserApi(
    val greenhouseId: Int,
    val userId: Int
) :IRequestApi {

    override fun getApi(): String = "app/mine/invitation/invitee/list"
}
