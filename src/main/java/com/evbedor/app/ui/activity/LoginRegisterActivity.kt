/*
 * Handles phone-number login with a verification code: initView clears the global Authorization
 * header, routes both buttons to onClick and builds the agreement text with two clickable spans.
 * onClick goes on only when the agreement checkbox is ticked; sendVerifyCode or submitLogin then
 * checks field lengths and sends an EasyHttp request. A successful login writes the token, user
 * data and several flags into AppState, adds the Authorization header back, opens HomeActivity and
 * finishes the other activities. onDestroy detaches the span text and movement method.
 */
package com.evbedor.app.ui.activity

import android.content.Context
import android.graphics.Color
import android.text.NoCopySpan
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.hjq.http.EasyHttp
import com.hjq.http.EasyConfig
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.citycode.ActivityStack
import app.common.AppConfig
import app.common.AppState
import app.ui.binding.LoginRegisterActivityBinding
import com.evbedor.app.http.api.GetCodeApi
import com.evbedor.app.http.api.LoginApi
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.push.TencentManager
import com.tencent.bugly.crashreport.CrashReport
import com.orhanobut.logger.Logger
import okhttp3.Call
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

/**
 * 登录注册的活动
 */
class LoginRegisterActivity : BaseActivity(){

    /**
     * The binding is built on first access from the activity's root view.
     */
    private val bind: LoginRegisterActivityBinding by viewBinding(
        emptyVbCallback()
    ) { t: ComponentActivity -> LoginRegisterActivityBinding.bind(findRootView(t)) }



    override fun getLayoutId(): Int  = R.layout.login_register_activity

    override fun initView() {

        // With this header removed, the code and login requests carry no token left from an
        // earlier session; submitLogin's success handler adds it back.
        EasyConfig.getInstance().removeHeader("Authorization");


        // Both ids are handled in onClick below.
        setOnClickListener(R.id.cv_get_code, R.id.btn_login_commit)

        setupAgreementLinks();


    }

    override fun initData() {

    }
    /**
     * 设置协议链接
     */
    private fun setupAgreementLinks() {
        val agreementText = "我已阅读并同意《服务协议》和《隐私政策》"
        // Each span runs from a title's indexOf position to that position plus the title's length,
        // brackets included; the first title starts at 7 and ends at 13, the second at 14 and 20.
        val serviceAgreementStart = agreementText.indexOf("《服务协议》")
        val serviceAgreementEnd = serviceAgreementStart + "《服务协议》".length
        val privacyPolicyStart = agreementText.indexOf("《隐私政策》")
        val privacyPolicyEnd = privacyPolicyStart + "《隐私政策》".length

        val spannableString = SpannableString(agreementText)

        // 服务协议点击事件
        val serviceAgreementSpan = ServiceAgreementSpan(this)
        // Exclusive flags keep the span from growing over text inserted at either edge.
        spannableString.setSpan(
            serviceAgreementSpan,
            serviceAgreementStart,
            serviceAgreementEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 隐私政策点击事件
        val privacyPolicySpan = PrivacyPolicySpan(this)
        spannableString.setSpan(privacyPolicySpan, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        bind.tvAgreement.text = spannableString
        bind.tvAgreement.movementMethod = LinkMovementMethod.getInstance() // 保证点击事件生效
    }

    /**
     * 点击事件
     */
    override fun onClick(view: View?) {
        // A null view matches no branch, so nothing happens.
        when(view?.id){
            R.id.cv_get_code ->{
                // Both buttons use the same checkbox gate, so neither request can be sent before
                // the agreement is accepted.
                if (bind.cbCbb.isChecked) {
                    sendVerifyCode()
                } else {
                    toast("请先同意用户协议")
                }
            }
            R.id.btn_login_commit ->{ //登录
                if (bind.cbCbb.isChecked) {
                    submitLogin()
                } else {
                    toast("请先同意用户协议")
                }
            }
        }
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode(){
        // 验证手机号码
        if (bind.etPhone.text.toString().length != 11){
            toast(R.string.common_phone_input_error)
            return
        }

        // Reached only when the phone field holds exactly 11 characters.
        EasyHttp.get(this)
            .api(GetCodeApi().apply {
                setPhone(bind.etPhone.text.toString())
            })
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onStart(call: Call?) {
                    showDialog()
                }
                override fun onSucceed(result: HttpData<Void>) {
                    toast("验证码已发送");
                    // The countdown view is started only after the server accepts the request, so
                    // a failed send leaves it untouched.
                    bind.cvGetCode.start();
                }

                override fun onFail(e: Exception?) {
                    toast(e?.message);
                }

            })
    }

    /**
     * 提交登录
     */
    private fun submitLogin(){
        if (bind.etPhone.text.toString().length != 11){
            toast(R.string.common_phone_input_error)
            return
        }

        // The code must be exactly 6 characters; with the 11-character phone check, no request
        // goes out otherwise.
        if (bind.etCode.text.toString().length != 6){
            toast("验证码长度不正确");
            return
        }

        EasyHttp.post(this)
            .api(LoginApi().apply {
                setPhone(bind.etPhone.text.toString())
                setCode(bind.etCode.text.toString())
                // Inviter code and channel are sent only when AppState holds a non-blank value.
                if (AppState.inviterPhone2.isNotBlank()){
                    setInviterCode(AppState.inviterPhone2)
                }
                if (AppState.channel2.isNotBlank()){
                    setChannel(AppState.channel2)
                }
            })
            .request(object : HttpCallback<HttpData<UserInfo>>(this) {
                override fun onSucceed(result: HttpData<UserInfo>) {

                    Logger.d("user"+result.data)
                    toast("登录成功")
                    AppState.login = true
                    // The token is stored with the "Bearer " prefix, ready to use as a header
                    // value.
                    AppState.token = "Bearer ${result.data.token}"
                    AppState.shopToken = result.data.nzMallToken
                    AppState.userInfo = result.data
                    AppState.trialActive = false
                    AppState.locationReady = true
                    AppConfig.setMobileKey(result.data.phonenumber);
                    AppState.splashShown = true
                    AppState.loginState2.postValue(true)
                    // This puts back the header that initView removed, read from AppState.token2,
                    // so later EasyHttp requests carry it.
                    EasyConfig.getInstance().addHeader("Authorization", AppState.token2)
                    startActivity(HomeActivity::class.java)
                    // HomeActivity is started first, then every activity but HomeActivity is
                    // finished, which includes this login screen.
                    ActivityStack.getInstance().finishAllActivities(HomeActivity::class.java)
                    // Messaging login runs only when the response holds a user signature.
                    result.data.tencentUserSig?.let { TencentManager.loginIM(result.data.phonenumber, it) }
                    CrashReport.setUserId("${result.data.userId}")
                }

                override fun onFail(e: Exception?) {
                    toast(e?.message)
                }

            })

    }

    /**
     * The spans keep the activity as their Context, so clearing the text and movement method drops
     * those references with the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind.tvAgreement.text = "";
        bind.tvAgreement.movementMethod=null;
    }

    /**
     * NoCopySpan keeps this span from being carried into copies or slices of the text; a tap opens
     * the service agreement page in BrowserActivity.
     */
    class ServiceAgreementSpan(private val mContext: Context) : ClickableSpan(), NoCopySpan {
        override fun onClick(widget: View) {
            // 打开网页显示服务协议
            BrowserActivity.start(mContext, "https://app.farmhouse.example/xieyi/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html")
        }

        /**
         * super sets the default link colour and underline, and the two lines after it override
         * both.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#010101") // 设置链接颜色，可根据需要修改
            ds.isUnderlineText = false // 去掉下划线
        }
    }

    /**
     * Same as ServiceAgreementSpan, but it opens the privacy policy page.
     */
    class PrivacyPolicySpan(private val mContext: Context) : ClickableSpan(), NoCopySpan {
        override fun onClick(widget: View) {
            // 打开网页显示隐私政策
            BrowserActivity.start(mContext, "https://app.farmhouse.example/xieyi/%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE.html")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#010101") // 设置链接颜色，可根据需要修改
            ds.isUnderlineText = false // 去掉下划线
        }
    }


}
