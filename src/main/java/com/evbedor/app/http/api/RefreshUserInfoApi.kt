/*
 * Request description naming the user-info refresh path, with no host override of its own.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class RefreshUserInfoApi: IRequestApi {
    override fun getApi(): String
        ="app/userInfo/refresh"
}
