/*
 * Request definition for the logout endpoint; it declares no parameters.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class LoginOutApi : IRequestApi {

    override fun getApi(): String {
        return "logout"
    }

}
