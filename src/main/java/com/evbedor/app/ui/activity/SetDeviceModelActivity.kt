/*
 * Sets a device's model. The device is identified by the SN passed in the intent. initView checks
 * the SN, shows it, and wires the model menu and the save button. Picking from the menu stores the
 * chosen model code, and saving sends the SN and that code, then toasts the server's result.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.listener.HttpCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import androidx.activity.ComponentActivity
import com.kongzue.dialogx.dialogs.PopMenu
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.SetDeviceModelBinding
import com.evbedor.app.http.api.DeviceModel
import com.evbedor.app.http.api.SetDeviceModelApi
import com.evbedor.app.http.model.HttpData
import com.hjq.http.EasyHttp

class SetDeviceModelActivity : BaseActivity() {

    private val binding: SetDeviceModelBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        SetDeviceModelBinding.bind(findRootView(activity))
    }

    // 设备型号数据
    private val deviceModels: List<DeviceModel> by lazy { 
        // A copy of the shared model list. Menu indices map straight into it because the menu
        // labels are built from it in the same order.
        com.evbedor.app.http.api.deviceModels.toList()
    }
    /**
     * -1 means no model has been picked yet, and saveDeviceModel refuses to send.
     */
    private var selectedModel: Int = -1

    override fun getLayoutId() = R.layout.activity_set_device_model

    override fun initView() {

        deviceSN = intent.getStringExtra("deviceSN")
        // A null SN passes this check. saveDeviceModel rejects it later.
        if (deviceSN != null && !deviceSN!!.contains("device_")) {
            toast("设备ID不合法,请联系客服")
            finish()
        }

        binding.numberText.setText(deviceSN)
        
        // 选择设备型号
        binding.modelLayout.setOnClickListener {
            showModelMenu()
        }
        
        // 保存按钮
        binding.setButton.setOnClickListener {
            saveDeviceModel()
        }
    }

    override fun initData() {
    }

    // SN
    private var deviceSN: String? = ""
    
    /**
     * 保存设备型号
     */
    private fun saveDeviceModel() {
        if (selectedModel == -1) {
            toast("请选择设备模式")
            return
        }
        val sn = deviceSN
        if (sn == null) {
            toast("设备ID不合法,请联系客服")
            return
        }
        // The request carries only the SN and the chosen model code.
        EasyHttp.get(this)
            .api(SetDeviceModelApi(sn, selectedModel))
            .request(object : HttpCallback<HttpData<Boolean>>(this) {
                override fun onSucceed(result: HttpData<Boolean>) {
                    // Whatever the server returns in data is shown. A null shows an empty toast.
                    toastAny(result.data ?: "")
                }
            })
    }
    
    /**
     * 显示模式选择菜单
     */
    private fun showModelMenu() {
        val modelArray = deviceModels.map { it.name }
        
        PopMenu.show(modelArray).setOnMenuItemClickListener { dialog, text, index ->
            binding.modelText.setText(text)
            // index is the tapped position in modelArray, which lines up with deviceModels.
            selectedModel = deviceModels[index].model
            false
        }
    }
}
