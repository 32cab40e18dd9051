/*
 * Acts as the launch screen and decides where the app goes next. initActivity first closes a
 * duplicate launcher start. initData then calls enterApp directly or shows the privacy dialog
 * first, and agreeing records consent and initialises third-party SDKs before calling enterApp.
 * enterApp sends a first-time user to the guide. A returning logged-in user has their info
 * refreshed with the stored token, and anyone else goes home logged out. A successful refresh goes
 * through onLoginSuccess, which stores the user and token in AppState, sets the auth header, logs
 * into IM and tags crash reports. Every path except the guide reaches HomeActivity after a 200 ms
 * delay.
 */
package com.evbedor.app.ui.activity
import com.gyf.immersionbar.BarHide
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.content.Intent
import androidx.activity.ComponentActivity
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.SplashActivityBinding
import com.evbedor.app.http.api.RefreshUserInfoApi
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.push.TencentManager
import com.evbedor.app.push.ThirdManager
import app.ui.dialog.AgreementDialog
import app.common.AppConfig
import app.common.AppState
import com.evbedor.base.BaseDialog
import com.tencent.bugly.crashreport.CrashReport
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import timber.log.Timber

class SplashActivity : BaseActivity() {

    // 通过 Activity 的根视图绑定布局
    val bind by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        SplashActivityBinding.bind(findRootView(activity))
    }

    /***
     * 开启app主页
     */
    private fun postDelayedEnter() {
        // Waits 200 ms before goHome.
        postDelayed({ goHome() }, 200)
    }

    private fun goHome() {
        startActivity(HomeActivity::class.java)
        // Closing the splash keeps the back button in HomeActivity from returning here.
        finish()
    }


    /**
     * 登录成功
     */
    private fun onLoginSuccess(info: UserInfo) {

        // postValue hands the value to LiveData observers on the main thread asynchronously.
        AppState.loginState.postValue(true)
        AppState.userInfo = info
        AppConfig.setMobileKey(info.phonenumber)
        // The token is stored with the Bearer prefix before the Authorization header is added
        // below.
        AppState.token = "Bearer " + info.token
        AppState.shopToken = info.nzMallToken
        // 添加 Token 请求头
        EasyConfig.getInstance().addHeader("Authorization", AppState.getToken2())

        val tencentUserSig = info.tencentUserSig
        // IM login happens only when the server returned a signature; otherwise it is skipped.
        tencentUserSig?.let {
            TencentManager.loginIM(info.phonenumber, it)
        }

        CrashReport.setUserId(info.userId.toString())

        postDelayedEnter()
    }

    /**
     * 展示隐私协议对话框
     */
    private fun showPrivacyDialog() {
        AgreementDialog.Builder(this)
            .setOnButtonClickListener(object : AgreementDialog.Builder.OnButtonClickListener {
                override fun onCancel(dialog: BaseDialog?) {
                    // Declining the agreement closes the app's splash without entering.
                    dialog!!.dismiss()
                    finish()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    AppState.setAgreePrivacy(true)
                    // SDKs start only after consent; later launches with consent already stored
                    // skip this call and go straight to enterApp.
                    ThirdManager.initAll()
                    enterApp()
                }

            }).show()
    }

    /**
     * 来访APP
     */
    private fun enterApp() {

        // trialActive is cleared on every entry, whichever branch follows.
        AppState.trialActive = false

        if (AppState.isFirstLogin2()) {
            // 如果是第一次启动，跳到引导页
            startActivity(GuideActivity::class.java)
            finish()
        } else if (AppState.isLogin2()) {
            // 如果当前登录过,则加载历史登录信息
            EasyConfig.getInstance().addHeader("Authorization", AppState.getToken2())

            EasyHttp.put(this).api(RefreshUserInfoApi())
                .request(object : HttpCallback<HttpData<UserInfo>>(this) {
                    override fun onSucceed(result: HttpData<UserInfo>) {
                        val info = result.data
                        onLoginSuccess(info)
                    }

                    // On failure the splash shows a toast and then goes to the home screen.
                    override fun onFail(e: Exception) {
                        Timber.d("RefreshUserInfoApi" + " onFail " + e.message)
                        toast(e.message.toString())
                        postDelayedEnter()
                    }
                })

        } else {
            // 如果当前未登录过，则跳到主页
            AppState.loginState.postValue(false)
            // Uses the same 200 ms delay as postDelayedEnter.
            postDelayed({ goHome() }, 200)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    override fun initView() {}

    override fun initData() {
        if (AppState.isAgreePrivacy()) {
            enterApp()
        } else {
            showPrivacyDialog()
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        // Hides the system bars so the splash is full screen.
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR)
    }

    override fun initActivity() {
        // 如果当前的 Activity 不是任务的根 Activity
        if (!isTaskRoot) {
            // 当前 Activity 是从桌面启动进来的
            val intent = intent
            // A launcher start into a task that already exists finishes this duplicate and returns
            // before super.initActivity(), so none of the splash flow runs for it.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                finish()
                return
            }
        }
        super.initActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
