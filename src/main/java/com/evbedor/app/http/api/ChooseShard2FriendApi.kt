/*
 * Gives the relative path for an invitation-add request through IRequestApi and declares no
 * fields.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class ChooseShard2FriendApi : IRequestApi {
    override fun getApi(): String {
        return "app/mine/invitation/add"
    }
}
