/*
 * Requests one page of intelligent warning records filtered by the given warning type.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class WarningRecordApi(warnType:String, val pageNum: Int = 1) : IRequestApi {

    override fun getApi(): String ="app/intelligent/warn/list"

    val warnType=warnType

}
