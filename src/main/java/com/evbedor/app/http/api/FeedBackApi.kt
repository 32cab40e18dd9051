/*
 * Request with a fixed path for submitting feedback; it declares no fields here.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 *desc   : 问题反馈接口
 */
class FeedBackApi : IRequestApi {
    override fun getApi(): String {
        return "app/feedback/add"
    }
}
