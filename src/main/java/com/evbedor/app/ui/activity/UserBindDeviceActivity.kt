/*
 * Checks a device serial from the intent, loads the greenhouse tied to it, lists its devices, and
 * posts a bind that names the greenhouse for the current user. initView rejects a serial that
 * lacks "device_" and closes the screen, so initData checks isFinishing and a non-null serial
 * before it makes any request. The loaded greenhouse name fills in the input, and bindDevice sends
 * whatever name the input holds when the button is pressed.
 */
package com.evbedor.app.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.adapter.DeviceAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.ui.binding.UserBindDeviceBinding
import com.evbedor.app.http.api.BindGreenHouse
import com.evbedor.app.http.api.GreenHouseInfoApi
import com.evbedor.app.http.api.LargeGreenHouseModel
import com.evbedor.app.http.model.HttpData

class UserBindDeviceActivity : BaseActivity() {

    private val bind by viewBinding(UserBindDeviceBinding::bind)
    private var deviceSN: String? = null
    private val deviceAdapter: DeviceAdapter by lazy { DeviceAdapter() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_bind_device
    }

    override fun initView() {
        deviceSN = intent.getStringExtra("deviceSN")
        // A missing or malformed deviceSN closes the screen. finish() does not
        // return, so the rest of initView still runs.
        if (deviceSN == null || !deviceSN!!.contains("device_")) {
            PopTip.show("设备ID不合法,请联系客服").iconError()
            finish()
        }
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = deviceAdapter
        bind.bindButton.setOnClickListener { bindDevice() }
    }

    override fun initData() {
        // Skips the lookup when initView has already rejected the serial and called finish().
        if (isFinishing) return
        val sn = deviceSN ?: return
        EasyHttp.get(this)
            .api(GreenHouseInfoApi().setDeviceSN(sn))
            .request(object : HttpCallback<HttpData<LargeGreenHouseModel>>(this) {
                override fun onSucceed(data: HttpData<LargeGreenHouseModel>) {
                    showGreenHouse(data.data)
                }
            })
    }

    private fun showGreenHouse(data: LargeGreenHouseModel?) {
        data?.let {
            // With no stored name the field stays empty and shows a hint, so bindDevice blocks
            // until the user types a name.
            if (it.greenhouseName == null) {
                bind.greenHouseNameEdit.hint = "请输入大棚名称"
            } else {
                bind.greenHouseNameEdit.setText(it.greenhouseName)
            }
            deviceAdapter.setList(it.deviceList)
        }
    }

    private fun bindDevice() {
        if (bind.greenHouseNameEdit.text.isEmpty()) {
            toast("请输入大棚名称")
            return
        }
        val map = HashMap<String, Any>()
        // Throws if deviceSN is null, which is the case initView handles by finishing the screen.
        map["deviceNo"] = deviceSN!!
        map["greenhouseName"] = bind.greenHouseNameEdit.text.toString()
        // Throws if AppState holds no user info.
        map["userId"] = AppState.userInfo!!.userId
        EasyHttp.post(this).api(BindGreenHouse()).json(map).request(object : HttpCallback<HttpData<Void>>(this) {
            override fun onSucceed(result: HttpData<Void>) {
                // The server's message is shown when present; otherwise the default success text
                // is used.
                toast(result.message ?: "绑定成功")
                AppState.notifyEnabled = true
                AppState.locationReady = true
                finish()
            }

            override fun onFail(e: Exception?) {
                toast("绑定失败:" + e?.message)
            }
        })
    }

}
