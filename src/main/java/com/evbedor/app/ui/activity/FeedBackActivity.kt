/*
 * Collects a feedback category and message from the user and posts them together with the
 * signed-in user's details. The category list is fetched from the system dictionary only on the
 * first tap of the type row. It is then cached in dictList, so later taps open the menu straight
 * away. A chosen menu entry stores its labelValue in selectedType, which submitFeedback requires
 * before it builds and sends the JSON body.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.listener.HttpCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import androidx.activity.ComponentActivity
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.FeedbackActivityBinding
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import com.evbedor.app.http.api.DictInfo
import com.evbedor.app.http.api.FeedBackApi
import com.evbedor.app.http.api.SystemDictApi
import com.evbedor.app.http.model.HttpData
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody

class FeedBackActivity : BaseActivity() {
    private val binding: FeedbackActivityBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        FeedbackActivityBinding.bind(findRootView(activity))
    }

    private var dictList: List<DictInfo>? = null
    private var dictIndex = -1
    private var selectedType: String? = null
    override fun getLayoutId(): Int = R.layout.feedback_activity

    override fun initView() {
        binding.llType.setOnClickListener {
            // A failed or empty fetch leaves dictList null, so the next tap asks the server again.
            if (dictList == null) {
                loadFeedbackTypes()
            } else {
                showTypeMenu()
            }
        }

        binding.btnSave.setOnClickListener {
            submitFeedback()
        }
    }

    override fun initData() {

    }

    private fun showTypeMenu() {
        PopMenu.show(binding.llType, dictList?.map { it.labelName })
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { baseDialog, text, index ->
                binding.tvType.text = text
                // The menu was built from dictList in the same order, so the tapped index maps to
                // the matching entry's value.
                selectedType = dictList?.get(index)?.labelValue
                false
            }
    }

    private fun submitFeedback() {
        if (selectedType == null) {
            toast("请选择反馈类型")
            return
        }
        // The limit is checked on the raw text, so 501 characters are refused even if trimming
        // would shorten them. Empty and overlong input share one message.
        if (binding.etMsg.text.isEmpty() || binding.etMsg.text.length > 500) {
            toast("请输入反馈内容")
            return
        }
        val map = HashMap<String, Any>()
        map["feedbackType"] = selectedType!!
        // These !! calls throw if there is no user info or if its name, phone or id field is null,
        // so the screen assumes a signed-in user.
        map["contactName"] = AppState.userInfo?.userName!!
        map["contactPhone"] = AppState.userInfo?.phonenumber!!
        map["feedbackContent"] = binding.etMsg.text.toString().trim()
        map["userId"] = AppState.userInfo?.userId!!
        map["feedbackName"] = AppState.userInfo?.userName!!
        EasyHttp.post(this)
            .api(FeedBackApi())
            .body(JsonBody(map))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(result: HttpData<Void>) {
                    PopTip.show("提交成功,我们会尽快查看!!").iconSuccess()
                    finish()
                }
            })
    }

    private fun loadFeedbackTypes() {
        EasyHttp.get(this)
            .api(SystemDictApi(SystemDictApi.Type.FEEDBACK_TYPE.type))
            .request(object : HttpCallback<HttpData<List<DictInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<DictInfo>>) {
                    if (result.data.isNotEmpty()) {
                        dictList = result.data
                        showTypeMenu()
                    }
                }
            })
    }
}
