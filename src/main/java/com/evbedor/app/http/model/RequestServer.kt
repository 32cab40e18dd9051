/*
 * Supplies the default host and body type to the HTTP library. getHost reads AppConfig.apiBaseUrl
 * on every call instead of caching it.
 */
package com.evbedor.app.http.model

import app.common.AppConfig
import com.hjq.http.config.IRequestServer
import com.hjq.http.model.BodyType

/**
 * 默认服务器：未指定主机的接口都请求 [AppConfig.apiBaseUrl]；
 * 未声明类型的请求体以 JSON 发送（表单接口各自声明 [BodyType.FORM]）
 */
class RequestServer : IRequestServer {

    override fun getHost(): String = AppConfig.apiBaseUrl

    override fun getBodyType(): BodyType = BodyType.JSON
}
