/*
 * Names the endpoint that saves a technical guidance question or content.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 技术指导【咨询提问或内容】
 */
class SaveZXApi: IRequestApi {
    override fun getApi(): String
        = "app/technical/guidance/save"
}
