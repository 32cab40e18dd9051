/*
 * Deletion is gated behind the notice checkbox, and the SMS code is collected in
 * AccountDialogs.DeleteAccountDialog before DeleteAccountApi is posted. On success it clears
 * AppState and disconnects the user MQTT client. It then opens SplashActivity, removes all devices
 * and finishes every other activity in ActivityStack.
 */
package com.evbedor.app.ui.activity

import app.adapter.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import app.citycode.ActivityStack
import app.common.AppState
import app.ui.binding.DeleteAccountBinding
import app.ui.dialog.AccountDialogs
import com.evbedor.app.R
import com.evbedor.app.http.api.DeleteAccountApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.base.BaseDialog
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

/**
 * 注销账号：勾选注销须知后点注销，在弹窗里输入短信验证码确认；注销成功后和退出登录一样回到启动页
 */
class DeleteAccountActivity : BaseActivity() {

    private val binding by viewBinding(DeleteAccountBinding::bind)

    override fun getLayoutId(): Int = R.layout.activity_delete_account

    override fun initView() {
        binding.btnDelete.setOnClickListener {
            if (!binding.cbDelete.isChecked) {
                toast("请先阅读并同意注销须知")
                return@setOnClickListener
            }
            AccountDialogs.DeleteAccountDialog(this)
                .setListener(object : AccountDialogs.DeleteAccountDialog.DeleteAccountListener {
                    override fun onCancel(baseDialog: BaseDialog?) {
                        baseDialog?.dismiss()
                    }

                    override fun onConfirm(baseDialog: BaseDialog?, code: String) {
                        // A blank code keeps the dialog open so the user can type again; only a
                        // non-blank code dismisses it and sends the request.
                        if (code.isBlank()) {
                            toast("请输入验证码")
                            return
                        }
                        baseDialog?.dismiss()
                        deleteAccount(code)
                    }
                })
                .show()
        }
    }

    override fun initData() {}

    private fun deleteAccount(code: String) {
        EasyHttp.post(this)
            .api(DeleteAccountApi(code))
            .request(object : HttpCallback<HttpData<Any?>>(this) {
                override fun onSucceed(result: HttpData<Any?>) {
                    toast("账号已注销")
                    // Local state is cleared first, before the MQTT client is disconnected and the
                    // screens are replaced.
                    AppState.clear()
                    try {
                        // Any exception from the disconnect is swallowed, so the remaining
                        // sign-out steps still run.
                        MqttManager.getInstance(application).userClient?.disconnect()
                    } catch (e: Exception) {
                    }
                    // SplashActivity is started before finishAllExcept(SplashActivity) so it
                    // survives as the one activity left, and finish() then closes this screen as
                    // well.
                    openActivity(SplashActivity::class.java)
                    DeviceManager.removeAllDevice()
                    ActivityStack.getStack().finishAllExcept(SplashActivity::class.java)
                    finish()
                }
            })
    }
}
