package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * @desc 设置变频器参数
 */
class SetBPQModelApi(val deviceNo: String) : e {
    /**
     * The path is relative; deviceNo is the only property this request declares.
     */
    override fun getApi(): String = "operation/frequencyConverterSetup"
}
