/*
 * Turns each raw HTTP response into the requested type or throws an exception. requestSucceed
 * returns the Response itself when that is the type asked for. It rejects any non-2xx status and
 * returns the body text for String. Otherwise it parses the body with Gson and applies the success
 * rule of the response wrapper's type. Any failure message becomes an IllegalStateException.
 * requestFail rewraps network errors as IOExceptions whose messages can be shown to the user.
 */
package com.evbedor.app.http.model

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import app.common.AppState
import com.evbedor.app.R
import com.google.gson.JsonParseException
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyConfig
import com.hjq.http.config.IRequestHandler
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import okhttp3.Response

/**
 * 请求处理：按各接口的数据结构判断成功与否，失败的情况都转成异常交给 onFail
 */
class RequestHandler(private val application: Application) : IRequestHandler {

    /** 应用的 Gson：GsonFactory 的单例加上 [GsonDefaultAdapterFactory] */
    private val gson by lazy {
        GsonFactory.getSingletonGson().newBuilder().registerTypeAdapterFactory(GsonDefaultAdapterFactory()).create()
    }

    override fun requestSucceed(lifecycle: LifecycleOwner, response: Response, type: Type): Any? {
        if (type == Response::class.java) {
            return response
        }
        // isSuccessful covers status codes 200 to 299. For example, a 500 response throws with the
        // code in its message before the body is read.
        if (!response.isSuccessful) {
            throw IllegalStateException("服务器响应异常（${response.code}），请稍后再试")
        }
        // A null body becomes empty text rather than an error. string() consumes the body, so it
        // can be read only once.
        val text = response.body?.string() ?: ""
        if (type == String::class.java) {
            return text
        }
        val result: Any? = try {
            gson.fromJson<Any>(text, type)
        } catch (e: JsonParseException) {
            throw IllegalStateException("数据解析异常，请稍后再试", e)
        }
        // Each wrapper type has its own success rule, and null here means success. Types that are
        // not listed pass through unchecked.
        val failure = when (result) {
            is HttpData<*> -> when {
                result.isRequestSucceed -> null
                result.isTokenFailure -> {
                    // 登录失效：清除登录信息与 Token 请求头，之后按游客身份请求
                    AppState.clear()
                    EasyConfig.getInstance().removeHeader("Authorization")
                    result.message ?: "登录已失效，请重新登录"
                }
                else -> result.message ?: "请求失败（${result.code}）"
            }
            is HttpGoodData<*> -> if (result.isSucceed) null else "请求失败"
            is HttpMarketData<*> -> if (result.code == "200") null else result.message ?: "请求失败（${result.code}）"
            is HttpMarketCargoTypeData<*> -> if (result.code == "200") null else result.message ?: "请求失败（${result.code}）"
            else -> null
        }
        if (failure != null) {
            throw IllegalStateException(failure)
        }
        return result
    }

    /**
     * Timeouts are tested first because SocketTimeoutException is itself an IOException. Any other
     * exception is returned unchanged.
     */
    override fun requestFail(lifecycle: LifecycleOwner, e: Exception): Exception = when (e) {
        is SocketTimeoutException -> IOException("服务器请求超时，请稍后再试", e)
        is IOException -> IOException(application.getString(R.string.common_network_error), e)
        else -> e
    }
}
