/*
 * Request definition for the path below; it declares no parameter fields.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class SetAutoTimeApi : IRequestApi {

    override fun getApi(): String = "operation/setSprayAddressValue"
}
