/*
 * Request definition carrying only a device number to the converter-setup path.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * @desc 设置变频器参数
 */
class SetBPQModelApi(val deviceNo: String) : IRequestApi {
    override fun getApi(): String = "operation/frequencyConverterSetup"
}
