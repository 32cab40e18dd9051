/*
 * Shows a device serial from the launching intent and, when the set button is tapped, sends that
 * serial in a GET request through EasyHttp, then toasts the data the response returns. A serial
 * that is present but lacks "device_" is rejected with a toast and finish. A missing serial passes
 * initView and is rejected later in submitModel. The model picker is built from
 * walkingSparseModels, but its layout is hidden, and a pick only updates the label and
 * selectedModel.
 */
package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.viewBinding

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopMenu
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.hide
import app.ui.binding.SetDeviceModelBinding
import com.evbedor.app.http.api.SetBPQModelApi
import com.evbedor.app.http.api.walkingSparseModels
import com.evbedor.app.http.model.HttpData

/**
 * 设置步施机功能模块
 */
class SetWalkingSprayModelActivity : BaseActivity() {

    private val binding by viewBinding(SetDeviceModelBinding::bind)

    private val models by lazy{
        walkingSparseModels.toList()
    }

    private var selectedModel: Int = -1

    private var deviceSn: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_set_device_model
    }

    override fun initView() {
        deviceSn = intent.getStringExtra("deviceSN")
        if(deviceSn != null && deviceSn?.contains("device_") != true){
            toast("设备ID不合法,请联系客服")
            finish()
        }
        binding.numberText.setText(deviceSn)

        binding.modelLayout.hide()

        binding.modelLayout.setOnClickListener {
            PopMenu.show(models.map{it.name })
                .setOnMenuItemClickListener{
                        dialog, text, index ->
                    binding.modelText.setText(text)
                    // The menu is built from models in list order, so the clicked index maps
                    // directly to the same entry.
                    selectedModel = models[index].model
                    false
                }
        }

        binding.setButton.setOnClickListener {
            submitModel()
        }
    }

    override fun initData() {

    }

    private fun submitModel(){
        // A null serial stops here with the same toast, so no request is sent.
        val sn = deviceSn ?: run {
            toast("设备ID不合法,请联系客服")
            return
        }
        EasyHttp.get(this)
            .api(SetBPQModelApi(sn)).request(object : HttpCallback<HttpData<Boolean>>(this) {
                override fun onSucceed(result: HttpData<Boolean>) {
                    toast(result.data ?: "")
                }
            })
    }
}
