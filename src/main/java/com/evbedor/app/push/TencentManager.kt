/*
 * Wraps the IM SDK singleton. init starts it with SDK_APP_ID, and loginIM signs in; its callback
 * only logs unless an intent is passed to open on success. startChat and handleOfflinePush launch
 * screens by class name from the application context. They add FLAG_ACTIVITY_NEW_TASK because no
 * activity is available to start from.
 */
package com.evbedor.app.push

import android.content.Context
import android.content.Intent
import com.evbedor.app.base.AppApplication
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import timber.log.Timber

/**
 * 腾讯即时通信：初始化、登录、打开会话、处理离线推送
 */
object TencentManager {

    /** 即时通信应用的 SDKAppID */
    private const val SDK_APP_ID = 0

    @JvmStatic
    fun init(context: Context) {
        V2TIMManager.getInstance().initSDK(context, SDK_APP_ID, V2TIMSDKConfig())
    }

    /**
     * 登录即时通信；成功后打开 [intent]（如有）
     */
    @JvmStatic
    fun loginIM(userId: String, userSig: String, intent: Intent? = null) {
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                Timber.d("IM 登录成功 $userId")
                // This starts from the application context, so the caller's intent needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent?.let { AppApplication.instance.startActivity(it) }
            }

            override fun onError(code: Int, desc: String?) {
                Timber.e("IM 登录失败 $code $desc")
            }
        })
    }

    /**
     * 与 [id] 的会话，标题为 [name]
     */
    @JvmStatic
    fun startChat(name: String, id: String) {
        val context = AppApplication.instance
        // The activity is named by a string, so renaming it will not be caught at compile time.
        context.startActivity(Intent().setClassName(context, "com.evbedor.app.ui.activity.TMChatActivity")
            .putExtra("userName", name)
            // TMChatActivity reads the partner as the Int "userId" (-1: none)
            .putExtra("userId", id.toIntOrNull() ?: -1)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * 点击离线推送：带着推送内容 [ext] 回到首页，由首页登录即时通信并打开消息列表
     */
    @JvmStatic
    fun handleOfflinePush(ext: String) {
        val context = AppApplication.instance
        // CLEAR_TOP closes any screens above an existing HomeActivity instead of stacking a new
        // one on top.
        context.startActivity(Intent().setClassName(context, "com.evbedor.app.ui.activity.HomeActivity")
            .putExtra("message", ext)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
}
