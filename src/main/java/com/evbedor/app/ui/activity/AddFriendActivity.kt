/*
 * Validates a name and a phone number from two input fields and posts them to AddFriendApi as
 * JSON, together with the current user's id. The request is started from onTitleBarInit. On
 * success it sets AppState.notifyEnabled and closes the screen.
 */
package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.common.isValidPhone
import app.ui.binding.AddFriendBinding
import com.evbedor.app.http.api.AddFriendApi
import com.evbedor.app.http.model.HttpData

class AddFriendActivity:BaseActivity(){
    val bind by viewBinding(AddFriendBinding::bind)
    override fun getLayoutId(): Int =  R.layout.activity_add_friend

    override fun initView() {

    }

    override fun initData() {

    }

    override fun onTitleBarInit(bar: TitleBar?) {
        saveFriend()
    }

    private fun saveFriend() {
        if (bind.nameInput.text.toString().trim().isEmpty()){
            toast("请输姓名")
            return
        }
        // isValidPhone checks the untrimmed phone text, while the trimmed text is what gets sent.
        if (bind.phoneInput.text.toString().trim().isEmpty()||!isValidPhone(bind.phoneInput.text.toString())){
            toast("请输入正确手机号")
            return
        }

        val params = HashMap<String, Any?>()
        params["friendName"] = bind.nameInput.text.toString().trim()
        params["friendPhone"] = bind.phoneInput.text.toString().trim()
        // AppState.userInfo must be set here, because a null value throws before any request is
        // made.
        params["userId"] = AppState.userInfo!!.userId
        EasyHttp.post(this)
            .api(AddFriendApi())
            .json(params)
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(result: HttpData<Void>) {
                    toast("保存成功")
                    AppState.notifyEnabled = true
                    finish()
                }
            })
    }
}
