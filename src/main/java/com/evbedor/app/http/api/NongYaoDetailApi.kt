/*
 * Requests one pesticide's detail, with signNo placed in the path and not sent as a parameter.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class NongYaoDetailApi(@HttpIgnore val signNo:String):IRequestApi {
    override fun getApi(): String = "app/pesticide/getPesticideDetail/$signNo"
}
