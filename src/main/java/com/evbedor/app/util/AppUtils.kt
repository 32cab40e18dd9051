package com.evbedor.app.util

import app.common.AppConfig
import com.hjq.http.body.JsonBody
import com.hjq.http.request.HttpRequest

/**
 * The helpers of app/util/AppUtils.kt that the screens, mocks and logging call; that file stays
 * out of the build (it calls SDK internals and Kotlin-internal classes).
 */
object AppUtils {

    @JvmStatic
    fun newBuilderString(s: String?) = StringBuilder().append(s)

    @JvmStatic
    fun newBuilderChar(c: Char) = StringBuilder().append(c)

    @JvmStatic
    fun appendBooleanChar(builder: StringBuilder, v: Boolean, c: Char) = builder.append(v).append(c).toString()

    @JvmStatic
    fun appendStringChar(builder: StringBuilder, prefix: String?, c: Char) = builder.append(prefix).append(c).toString()

    @JvmStatic
    fun appendIntChar(builder: StringBuilder, v: Int, c: Char) = builder.append(v).append(c).toString()

    /** 以 JSON 请求体发送 map */
    @JvmStatic
    fun <T : HttpRequest<*>> encodeWithMap(map: Map<String, Any?>, request: HttpRequest<T>): T = request.body(JsonBody(map))

    // 客服电话、客服说明：取自 AppConfig
    @JvmStatic
    fun getServicePhone() = AppConfig.getServicePhone()

    @JvmStatic
    fun getExtraInfo() = AppConfig.getExtraInfo()
}

/** 文件（视频、封面）地址的前缀 */
fun getFileBaseUrl(): String = AppConfig.siteUrl

/** 登录用户的客户端 id（即其 MQTT 客户端 id） */
fun getLoginClientId(): String = AppConfig.getMobileKey()

/** 游客的客户端 id（即游客 MQTT 客户端 id） */
fun getGuestClientId(): String = AppConfig.getPushKey()
