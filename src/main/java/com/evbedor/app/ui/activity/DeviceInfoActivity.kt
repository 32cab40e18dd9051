/*
 * initView reads the "deviceId" int extra. initData then requests DeviceGatewayApi for that id and
 * copies the five hardware fields into their text views. A null payload leaves the screen
 * unchanged.
 */
package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.DeviceInfoBinding
import com.evbedor.app.http.api.DeviceGatewayApi
import com.evbedor.app.http.api.HardwareInfo
import com.evbedor.app.http.model.HttpData

/**
 * 设备信息：按 "deviceId" 读取设备硬件信息（MAC、型号、联网方式、序列号、固件版本）
 */
class DeviceInfoActivity : BaseActivity() {

    private val binding: DeviceInfoBinding by viewBinding(DeviceInfoBinding::bind)

    /**
     * -1 marks that there is no id; it stays -1 when the extra is absent and is sent to the server
     * as is.
     */
    private var deviceId = -1

    override fun getLayoutId() = R.layout.device_info_activity

    override fun initView() {
        // initData builds its request from this value, so it has to be read before initData runs.
        deviceId = intent.getIntExtra("deviceId", -1)
    }

    override fun initData() {
        EasyHttp.get(this)
            .api(DeviceGatewayApi().setDeviceId(deviceId))
            .request(object : HttpCallback<HttpData<HardwareInfo>>(this) {
                override fun onSucceed(result: HttpData<HardwareInfo>) {
                    val info = result.data ?: return
                    binding.tvDeviceMac.text = info.physicalAddress
                    binding.tvDeviceModel.text = info.hardwareModel
                    binding.tvDeviceNetModel.text = info.networkMode
                    binding.tvDeviceSn.text = info.serialNumber
                    binding.tvDeviceVersion.text = info.firmwareVersion
                }
            })
    }
}
