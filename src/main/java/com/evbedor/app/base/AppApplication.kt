/*
 * Sets up process-wide libraries when the app process starts. onCreate first runs initComponents,
 * which covers local storage, the video player, UI defaults, dialogs, toasts, the activity stack,
 * notifications and consent-dependent push or device setup. It then runs initNetwork, which
 * configures the HTTP client, JSON type-error reporting, debug logging and a default-network
 * listener. The init block publishes the companion's instance during construction, before any
 * lifecycle callback. Memory callbacks pass trim signals on to Glide, and the nested interceptor
 * decides per request which headers to add or remove.
 */
package com.evbedor.app.base

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.MaterialStyle
import com.evbedor.app.R
import com.evbedor.app.http.model.RequestHandler
import com.evbedor.app.http.model.RequestServer
import com.evbedor.app.push.NotificationUtils
import com.evbedor.app.push.ThirdManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

import app.annotation.MethodTiming
import app.common.AppConfig
import app.common.AppInitializer
import app.common.AppState
import app.common.ErrorHandler
import app.common.JsonMmkvCodec
import app.common.TitleBarStyle
import app.common.ToastStyle
import app.kvstore.MmkvManager
import app.citycode.ActivityStack
import app.logging2.PrettyLogTree

import app.image.GlideHelper

import device.DeviceInfo2

import com.hjq.http.EasyConfig
import com.hjq.http.config.IRequestInterceptor
import com.hjq.http.model.HttpHeaders
import com.hjq.http.model.HttpParams
import com.hjq.http.request.HttpRequest
import com.hjq.toast.ToastUtils

import me.jessyan.autosize.AutoSizeConfig

import okhttp3.OkHttpClient

import timber.log.Timber

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

class AppApplication : Application() {

    /**
     * Application 初始化
     */
    @MethodTiming("启动耗时")
    override fun onCreate() {
        super.onCreate()

        // 初始化组件
        initComponents(this)
        // Runs after initComponents because the network callback registered here uses
        // ActivityStack and ToastUtils, which initComponents has already initialized.
        initNetwork()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * Forwarded to Glide so its caches are released when the system reports low memory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        // 当手机内存不足时，Android 系统会触发 onLowMemory() 回调，应立即清理缓存
        GlideHelper.getGlide(this).onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Passes the same trim level through, letting Glide decide how much cache to drop.
        GlideHelper.getGlide(this).onTrimMemory(level)
    }

    /**
     * 网络初始化
     * */
    private fun initNetwork() {
        // Failed requests are retried up to 2 times, and library logging is on only when
        // AppConfig.isMockEnabled is true.
        EasyConfig.with(
            OkHttpClient.Builder()
                .build())
            .setLogEnabled(AppConfig.isMockEnabled)
            // 设置请求服务器
            .setServer(RequestServer())
            // 设置请求处理类
            .setHandler(RequestHandler(this))
            .setRetryCount(2)
            // 设置请求拦截器
            .setInterceptor(AppRequestInterceptor())
            .into()

        // 设置全局 Json 解析容错监听
        GsonFactory.setJsonCallback(::reportTypeError)
        // 初始化日志策略
        if (AppConfig.isMockEnabled) {
            // No Timber tree is planted here otherwise, so the Timber.d calls in the interceptor
            // produce no output from this setup outside mock mode.
            Timber.plant(PrettyLogTree())
        }

        // 网络状态监听
        // Android 7.0 后增加了默认网络状态的监听
        val connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
        // registerDefaultNetworkCallback needs API 24 (N); on older devices, or if the service is
        // unavailable, no callback is registered and network loss shows no toast.
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 注册默认的网络状态回调
            connectivityManager.registerDefaultNetworkCallback(AppNetworkCallback())
        }
    }

    private fun initNotifications() {
        NotificationUtils.createNotificationChannel(this)
    }

    /**
     * 初始化组件
     */
    private fun initComponents(application: Application) {
        //初始化本地存储框架
        MMKV.initialize(application)
        // Assigned right after MMKV.initialize so the codec is in place before AppInitializer and
        // the other initializers below run.
        MmkvManager.serializer = JsonMmkvCodec()

        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build()
        )

        // 设置字体不跟随系统设置改变
        AutoSizeConfig.getInstance().setExcludeFontScale(true)

        // 全部设置 TitleBar 的 Style 样式
        TitleBar.setDefaultStyle(TitleBarStyle())

        // 初始化对话框
        DialogX.init(application)
        // Set after DialogX.init so every dialog created later uses the Material style.
        DialogX.globalStyle = MaterialStyle()

        // 下拉刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(context).setColorSchemeColors(ContextCompat.getColor(context, R.color.main_color))
        }
        // 上拉加载更多风格
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
        // 全局配置 SmartRefreshLayout 属性
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableHeaderTranslationContent(true)
                .setEnableFooterTranslationContent(true)
                .setEnableFooterFollowWhenNoMoreData(true)
                .setEnableLoadMoreWhenContentNotFull(false)
                .setEnableOverScrollDrag(false)
                .setEnableOverScrollBounce(false)
        }

        // Toast 工具类初始化
        ToastUtils.init(application, ToastStyle())
        // Toast debug mode follows isTestMode, while HTTP and Timber logging follow isMockEnabled;
        // the two flags are independent.
        ToastUtils.setDebugMode(AppConfig.isTestMode)
        ToastUtils.setInterceptor(ErrorHandler())

        AppInitializer.initialize(application)
        ActivityStack.getInstance().initialize(application)
        initNotifications()

        //初始化推送
        if (AppState.agreeScheme) {
            // Consent branch: ThirdManager.initAll runs only when agreeScheme is true, otherwise
            // only DeviceInfo2 is initialized, with the mock flag.
            ThirdManager.initAll()
        } else {
            DeviceInfo2.initialize(this, AppConfig.isMockEnabled)
        }
    }

    class AppNetworkCallback : ConnectivityManager.NetworkCallback() {

        override fun onLost(network: Network) {
            val activity = ActivityStack.getInstance().getTopActivity()
            // A null top activity also fails this is-check, so an empty stack returns without
            // showing anything.
            if (activity !is LifecycleOwner) {
                // 如果是非生命周期的界面就不弹 Toast 了
                return
            }
            if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
                // 如果 Activity 不是在前台状态，就不显示网络错误提示
                return
            }
            // Reached only when the top activity is a LifecycleOwner in the RESUMED state.
            ToastUtils.show(R.string.common_network_error)
        }
    }

    class AppRequestInterceptor : IRequestInterceptor {
        /**
         * The request host is matched by substring against the app.marketHost system property; any
         * host that does not contain that value gets the version headers.
         */
        override fun interceptArguments(httpRequest: HttpRequest<*>, params: HttpParams, headers: HttpHeaders) {
            // 请求 pfsc.agri.cn 时不添加公共请求头，并移除 Authorization
            if (!httpRequest.requestHost.host.toString().contains(System.getProperty("app.marketHost", "https://pfsc.agri.cn/"))) {
                // 添加软件版本参数
                headers.put("versionName", AppConfig.versionName)
                headers.put("versionCode", AppConfig.getVersionCode().toString())
                //没有登录不添加token
                if (AppState.isLogin2()) {
                    Timber.d("添加 token")
                    Timber.d("添加 shopToken")
                    headers.put("Authorization", AppState.getToken2())
                    headers.put("ShopAuthorization", AppState.getShopToken2())
                }
            } else {
                // For the market host no common headers are added, and any Authorization header
                // already present is dropped.
                headers.remove("Authorization")
            }
        }
    }

    companion object AppApplicationCompanion {
        /**
         * Registered as the Gson tolerant-parsing callback; a type mismatch is wrapped in an
         * IllegalArgumentException naming the type, field and actual JSON token, then posted to
         * Bugly without being thrown.
         */
        private fun reportTypeError(typeToken: TypeToken<*>, fieldName: String, jsonToken: JsonToken) {
            // 上报错误，这里使用的是 Bugly
            CrashReport.postCatchedException(IllegalArgumentException(
                "类型解析异常：" + typeToken + "#" + fieldName + "，" +
                        "后台返回的类型为：" + jsonToken
            ))
        }

        /**
         * 全局 Application 实例
         * */
        lateinit var instance : Application
    }

    /**
     * Runs during construction, before attachBaseContext and onCreate; reading instance before an
     * AppApplication exists throws UninitializedPropertyAccessException.
     */
    init {
        instance = this
    }
}
