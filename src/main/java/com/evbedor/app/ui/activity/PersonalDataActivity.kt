/*
 * Shows the signed-in user's phone number and wires three rows: account deletion, a QR code screen
 * and logout. Logout sends a LoginOutApi request and then runs the same local teardown whether the
 * server answers with success or failure. That teardown clears AppState, disconnects the user MQTT
 * client, opens the splash screen, removes all devices, finishes every other stacked activity and
 * then finishes this one.
 */
package com.evbedor.app.ui.activity

import android.view.View
import com.evbedor.app.R
import com.evbedor.app.http.api.LoginOutApi
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import app.adapter.BaseActivity
import app.ui.binding.PersonalDataBinding
import app.citycode.ActivityStack
import app.common.AppState
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import timber.log.Timber
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

class PersonalDataActivity : BaseActivity(){
    /**
     * The binding is built from the activity's root view on first access, so it must not be read
     * before the layout is in place.
     */
    private val bindingDelegate = viewBinding(emptyVbCallback()) { it: PersonalDataActivity ->
        PersonalDataBinding.bind(findRootView(it))
    }
    private val binding: PersonalDataBinding by bindingDelegate

    private fun logout() {
        EasyHttp.get(this)
            .api(LoginOutApi())
            .request(object : HttpCallback<HttpData<Any?>>(this) {
                override fun onSucceed(result: HttpData<Any?>) {
                    // Local state is cleared before anything else, so the session is dropped even
                    // if a later step throws.
                    AppState.clear()
                    // The disconnect is wrapped so that an MQTT error is only logged and the
                    // navigation below still runs.
                    try {

                        Timber.d("mqtt disconnect")
                        MqttManager.getInstance(application).userClient?.disconnect()
                    } catch (e: Exception) {
                        Timber.d("mqtt disconnect error: "+e.message)
                    }

                    // Splash is opened before the stack is cleared, so the one activity that
                    // finishAllExcept keeps is already there.
                    openActivity(SplashActivity::class.java)
                    DeviceManager.removeAllDevice()
                    ActivityStack.getStack().finishAllExcept(SplashActivity::class.java)
                    finish()
                }

                // The failure path repeats the success teardown, so the user is logged out locally
                // even when the request fails; here the client reference is also set to null after
                // the disconnect.
                override fun onFail(e: Exception?) {
                    AppState.clear()
                    try {
                        Timber.d("mqtt disconnect")
                        MqttManager.getInstance(application).userClient?.disconnect()
                        MqttManager.getInstance(application).userClient = null
                    } catch (e: Exception) {
                        Timber.d("mqtt disconnect error: "+e.message)
                    }
                    openActivity(SplashActivity::class.java)
                    DeviceManager.removeAllDevice()
                    ActivityStack.getStack().finishAllExcept(SplashActivity::class.java)
                    finish()
                }
            })
    }


    private fun openDeleteAccount(view: View) {
        openActivity(DeleteAccountActivity::class.java)
    }

    private fun logoutClick(view:View) {
        logout()
    }

    private fun openMyQRCode(view:View) {
        openActivity(MyQRCodeActivity::class.java)
    }


    override fun getLayoutId():Int {
        return R.layout.personal_data_activity
    }

    override fun initView() {
        //设置手机用户手机号码
        val userInfo: UserInfo? = AppState.getUserInfo();
        // With no stored user info, the phone field keeps its layout default.
        if (userInfo != null) {
            binding.tvPhoneNumber.setText(userInfo.phonenumber.toString())
        }

        // Each listener passes the clicked view to a private handler; only the save button starts
        // the logout request.
        binding.llDeleteAccount.setOnClickListener{openDeleteAccount(it)}
        binding.btnSave.setOnClickListener{logoutClick(it)}
        binding.llMyQr.setOnClickListener{openMyQRCode(it)}
    }

    override fun initData() {

    }
}
