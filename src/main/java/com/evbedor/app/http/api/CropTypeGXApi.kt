/*
 * Names the endpoint for the crop type selection list, with useType fixed at 1.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 作物类型选择列表
 */
class CropTypeGXApi : IRequestApi {

    override fun getApi() = "cropsType/listSelect"

    private val useType: Int = 1
}
