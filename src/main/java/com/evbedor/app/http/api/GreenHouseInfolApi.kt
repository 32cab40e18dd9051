/*
 * Requests one greenhouse's bound cargo list with the id placed in the path.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class GreenHouseInfolApi(@field:HttpIgnore private val greenHouseId: Int) : IRequestApi {
    override fun getApi(): String =
        StringBuilder("operation/getHouseBindCargoList/").append(greenHouseId).toString()
}
