/*
 * Names the relative request path for saving or updating a friend.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class AddFriendApi : IRequestApi {
    override fun getApi(): String = "app/mine/friend/saveOrUpdate"
}
