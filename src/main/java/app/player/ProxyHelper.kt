/*
 * Lazily creates one HttpProxyCacheServer on the application context and returns that same
 * instance on later calls.
 */
package app.player

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

/**
 * 视频缓存代理：整个应用共用一个代理服务
 */
object ProxyHelper {

    private var proxy: HttpProxyCacheServer? = null

    @JvmStatic
    fun getProxy(context: Context): HttpProxyCacheServer {
        return proxy ?: HttpProxyCacheServer(context.applicationContext).also { proxy = it }
    }
}
