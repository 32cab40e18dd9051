/*
 * Sends requests to a separate host with its own client: the path is fixed, the host comes from
 * the app.askAiHost system property with a built-in fallback, and the client copies the shared
 * one.
 */
package com.evbedor.app.http.api

import java.util.concurrent.TimeUnit
import com.hjq.http.EasyConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestClient
import com.hjq.http.config.IRequestHost
import okhttp3.OkHttpClient

class AskAiApi : IRequestApi, IRequestClient, IRequestHost {
    override fun getApi(): String {
        return "chatgpt/oneShot"
    }

    override fun getHost(): String {
        return System.getProperty("app.askAiHost", "http://chatgpt.app.example/")
    }

    // Longer timeouts than the shared client, since the answer can take a while
    override fun getOkHttpClient(): OkHttpClient {
        // newBuilder keeps the shared client's other settings, so only the three timeouts below
        // change, each to 45000 ms, that is 45 seconds.
        val builder = EasyConfig.getInstance().client.newBuilder()
        val millis = 45000
        builder.readTimeout(millis.toLong(), TimeUnit.MILLISECONDS)
        builder.writeTimeout(millis.toLong(), TimeUnit.MILLISECONDS)
        builder.connectTimeout(millis.toLong(), TimeUnit.MILLISECONDS)
        return builder.build()
    }
}
