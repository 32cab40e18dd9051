/*
 * Supplies a fixed path only, leaving host and client to the shared configuration.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class Ask2KFApi : IRequestApi{
    override fun getApi(): String {
        return "api/encyclopedia/consulting/artificialConsulting"
    }
}
