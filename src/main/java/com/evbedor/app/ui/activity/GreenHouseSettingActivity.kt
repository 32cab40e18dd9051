/*
 * Shows the settings menu for one greenhouse device. initView reads the device serial from the
 * launching intent, closes the screen when the serial lacks the "device_" marker, subscribes to
 * the MQTT worker topic and wires five menu rows to onClick. initData then requests the greenhouse
 * info for that serial and passes the returned data to applyModel. onClick adds deviceId to the
 * launching intent and points that same intent at the screen for the tapped row.
 */
package com.evbedor.app.ui.activity

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.GreenHouseSettingBinding2
import com.evbedor.app.http.api.GreenHouseInfoApi
import com.evbedor.app.http.api.LargeGreenHouseModel
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.MqttManager

class GreenHouseSettingActivity : BaseActivity() {


    /**
     * The value -1 means the device id is unknown, and onClick opens no sub-screen while it holds
     * -1.
     */
    private var deviceId = -1
    /**
     * This is nullable because getStringExtra returns null when the launching intent has no
     * "deviceSN" extra.
     */
    private var deviceSN: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.green_house_setting_activity
    }

    /** View 绑定代理 */
    val binding: GreenHouseSettingBinding2 by viewBinding(GreenHouseSettingBinding2::bind)


    override fun initView() {
        deviceSN = intent.getStringExtra("deviceSN")
        // A missing serial is not rejected here, but initData then stops at its ?: return, so no
        // info request is sent.
        if (deviceSN != null) {
            if (!deviceSN!!.contains("device_")) {
                TipDialog.show(this, "设备ID不合法,请联系客服", WaitDialog.TYPE.ERROR)
                // The return after finish keeps a rejected serial from subscribing to MQTT or
                // registering click listeners.
                finish()
                return
            }
        }
        connectMqtt()
        setOnClickListener(R.id.rl_device_name, R.id.sb_cloud_control, R.id.sb_green_house_basic_setting, R.id.sb_planting_record, R.id.sb_sensor_setting)
    }

    private fun connectMqtt() {
        val mqttManager =
            MqttManager.getInstance(application)
        mqttManager.subscribeToTopic(MqttManager.getWorkerTopic())
    }

    override fun initData() {
        // If initView already called finish for a bad serial, this skips the network request.
        if (isFinishing) return
        val request = EasyHttp.get(this)
        val api = GreenHouseInfoApi()
        api.setDeviceSN(deviceSN ?: return)
        request.api(api)
            .request(object : HttpCallback<HttpData<LargeGreenHouseModel>>(this) {
                override fun onSucceed(result: HttpData<LargeGreenHouseModel>) {
                    applyModel(result.getData())
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }
            })
    }

    private fun applyModel(model: LargeGreenHouseModel?) {

    }

    override fun onClick(v: View?) {
        if (deviceId == -1) {
            toast("设备信息不完整,请联系客服")
            return
        }
        // putExtra returns the activity's own intent, so the extras it arrived with, such as
        // deviceSN, go to the next screen along with deviceId, and each setClass below retargets
        // that same object.
        val intent = intent.putExtra("deviceId", deviceId)
        when (v?.id) {
            R.id.rl_device_name -> {
                intent.setClass(this, DeviceInfoActivity::class.java)
            }
            R.id.sb_cloud_control -> {
                intent.setClass(this, CloudControlActivity::class.java)
            }
            R.id.sb_planting_record -> {
                intent.setClass(this, PlantingRecordActivity::class.java)
            }
            R.id.sb_green_house_basic_setting -> {
                intent.setClass(this, GreenHouseBasicInfoActivity::class.java)
            }

            R.id.sb_green_house_basic_setting -> {
                intent.setClass(this, GreenHouseBasicInfoActivity::class.java)
            }
            R.id.sb_sensor_setting -> {
                intent.setClass(this, SensorChooseActivity::class.java)
            }

        }
        startActivity(intent)
    }
}
