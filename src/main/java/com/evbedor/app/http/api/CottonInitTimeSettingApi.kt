/*
 * Request for one greenhouse's variable list, with the id put in the path.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * HttpIgnore keeps the id out of the sent parameters.
 */
class CottonInitTimeSettingApi(@field:HttpIgnore private val greenhouseId: Int) : IRequestApi {

    override fun getApi(): String {
        return "operation/getHouseBindQuiltTeachVariableList/" +
                greenhouseId.toString()
    }
}
