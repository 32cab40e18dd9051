/*
 * Names the relative request path used to save greenhouse information.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class AddGreenHouseInfoApi : IRequestApi{
    override fun getApi(): String = "app/greenhouse/save"

}
