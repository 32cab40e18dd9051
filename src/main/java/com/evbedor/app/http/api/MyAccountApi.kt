/*
 * Names the point-account endpoint for an IRequestApi request and declares no request fields.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class MyAccountApi : IRequestApi {

 override fun getApi(): String = "app/point/acount"

}
