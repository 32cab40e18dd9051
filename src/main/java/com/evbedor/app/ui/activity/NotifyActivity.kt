/*
 * Acts as the landing screen for notification taps and push deep links. It shows the splash layout
 * with the system bars hidden, and a local broadcast receiver is registered for the offline-push
 * action while it lives. On every onResume it checks the login state: a logged-out user is sent to
 * SplashActivity, a missing userInfo is fetched first, and then handleIntent routes the current
 * intent. onNewIntent swaps in the newer intent so that the next resume routes it. After routing,
 * setIntent(null) clears the intent so later resumes do nothing.
 */
package com.evbedor.app.ui.activity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

import android.content.Intent
import android.content.IntentFilter
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.SplashActivityBinding
import com.evbedor.app.http.api.RefreshUserInfoApi
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.http.model.HttpData
import app.citycode.ActivityStack
import com.evbedor.app.push.OfflinePushLocalReceiver
import com.evbedor.app.push.TencentManager
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import timber.log.Timber

class NotifyActivity : BaseActivity() {
    /**
     * Reuses the splash layout's binding, so this screen looks like the splash screen while it
     * decides where to go.
     */
    private val bindingDelegate: ViewBindingProperty<NotifyActivity, SplashActivityBinding> =
        viewBinding(emptyVbCallback()) { activity ->
            SplashActivityBinding.bind(findRootView(activity))
        }

    val bind: SplashActivityBinding by bindingDelegate

    /**
     * One lazy receiver instance is shared by the register and unregister calls, which is needed
     * for unregistering to remove the same object.
     */
    private val offlinePushReceiver by lazy { OfflinePushLocalReceiver() }

    override fun createStatusBarConfig(): ImmersionBar {
        // 隐藏状态栏和导航栏
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR)
    }

    override fun initView() {
        // Registered here and removed in onDestroy, so the receiver lives exactly as long as this
        // activity.
        registerPushReceiver()
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    override fun initData() {

    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this@NotifyActivity).unregisterReceiver(offlinePushReceiver)
        super.onDestroy()
    }


    /**
     * Only pengfeng-scheme URIs use msgType. "1" opens ShopOrderActivity, "2" opens
     * BigMessageActivity, and any other or missing value opens HomeActivity. refId is only logged.
     */
    private fun handleIntent() {
        val intent = getIntent()
        // An intent without data (or one cleared once its push was handled) is not routed, so the
        // screen stays on the splash layout.
        intent?.data?.let { uri ->
            val url = uri.toString()
            val scheme = uri.scheme
            if (scheme == "pengfeng") {
                val msgType = uri.getQueryParameter("msgType")
                val refId = uri.getQueryParameter("refId")
                Timber.d("url = $url,msgType = $msgType,refId = $refId")
                when (msgType) {
                    "1" -> {// 商城
                        startActivity(Intent(this, ShopOrderActivity::class.java))
                    }

                    "2" -> {// 公告
                        startActivity(Intent(this, BigMessageActivity::class.java))
                    }

                    else -> {// 其他
                        startActivity(HomeActivity::class.java)
                    }
                }
                // 清除已处理的 Intent
                setIntent(null)
            } else {//普通推送消息
                // Any other scheme is treated as an IM offline push, and the ext string extra
                // decides where it goes.
                Timber.d("notify activity" + intent.data)
                val bundle = intent.getStringExtra("ext")
                Timber.i("TX_IM handleOfflinePush ext:" + bundle)
                if (bundle == null || bundle.isEmpty()) {
                    val homeIntent = Intent(this, HomeActivity::class.java)
                    homeIntent.putExtra("message", "webMessage")
                    startActivity(homeIntent)
                    // With no ext payload, home opens with a message extra and every other
                    // activity except HomeActivity is closed.
                    ActivityStack.getInstance().keepOnly(HomeActivity::class.java)
                } else {
                    // A non-empty ext payload goes to TencentManager to handle.
                    TencentManager.handleOfflinePush(bundle)
                    // 清除已处理的 Intent
                    setIntent(null)
                }
            }
        }
    }

    private fun registerPushReceiver() {
        val intentFilter = IntentFilter()
        // The receiver gets only broadcasts sent through LocalBroadcastManager with exactly this
        // action string.
        intentFilter.addAction("com.tencent.tuiofflinepush.BROADCAST_PUSH_RECEIVER")
        LocalBroadcastManager.getInstance(this@NotifyActivity).registerReceiver(offlinePushReceiver, intentFilter)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent is what lets handleIntent read it. The onResume that follows
        // onNewIntent does the routing.
        setIntent(intent)
    }

    private fun fetchUserInfo() {
        // The request is sent with the header built from token2 as it is at this point.
        EasyConfig.getInstance().addHeader("Authorization", AppState.token2)
        EasyHttp.put(this).api(RefreshUserInfoApi()).request(
            object : HttpCallback<HttpData<UserInfo>>(this) {
                override fun onSucceed(result: HttpData<UserInfo>) {
                    // 保存是否登录的状态
                    AppState.userInfo = result.data
                    // The new token is stored with a "Bearer " prefix, and the header is rebuilt
                    // from token2 on the next line before routing.
                    AppState.token = "Bearer " + result.data.token
                    AppState.shopToken = result.data.nzMallToken
                    EasyConfig.getInstance().addHeader("Authorization", AppState.token2)
                    handleIntent()
                }

                // Any failure is treated as an expired login. The user is sent to SplashActivity
                // and every other activity is finished.
                override fun onFail(e: java.lang.Exception) {
                    toast("您还未登录或者登录信息已经过期")
                    startActivity(SplashActivity::class.java)
                    ActivityStack.getInstance().finishAllExcept(SplashActivity::class.java)
                }
            },
        )
    }

    /**
     * There are three paths: not logged in goes to SplashActivity, logged in without cached
     * userInfo refreshes it and then routes, and logged in with userInfo routes at once.
     */
    private fun checkLoginState() {
        if (!AppState.isLogin2()) {
            // 登录信息
            toast("您还未登录或者登录信息已经过期")
            startActivity(SplashActivity::class.java)
            ActivityStack.getInstance().finishAllExcept(SplashActivity::class.java)
        } else {
            if (AppState.userInfo == null) {
                fetchUserInfo()
            } else {
                handleIntent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, not just the first, so coming back to this screen
        // checks login again and routes any intent that has not been cleared.
        checkLoginState()
    }
}
