/*
 * Reads a camera identifier from the launching intent, fetches that camera's stream details, lets
 * the user name the camera and optionally assign it to a greenhouse, then posts a bind request.
 * initView splits the identifier into deviceId and channelId, and initData needs both for the
 * camera-info request. That request's result is kept in cameraInfo and shown as type and network
 * labels. The greenhouse list is fetched on the first tap and cached in greenHouses, and the
 * chosen entry's id is held in greenHouseId. bindCamera will not send until cameraInfo has
 * arrived, and it closes the screen on success.
 */
package com.evbedor.app.ui.activity

import android.view.View
import app.adapter.BaseActivity
import app.common.AppState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.ui.binding.UserBindCameraBinding
import com.evbedor.app.http.api.BindCameraApi
import com.evbedor.app.http.api.CameraInfoApi
import com.evbedor.app.http.api.CameraUrlInfo
import com.evbedor.app.http.api.GreenHouseInfo
import com.evbedor.app.http.api.GreenHouseListApi
import com.evbedor.app.http.model.HttpCameraData
import com.evbedor.app.http.model.HttpData
import timber.log.Timber

class UserBindCameraActivity: BaseActivity() {
    private val bind by viewBinding(UserBindCameraBinding::bind)

    /**
     * Set in initView from the second '/'-separated part of deviceSN, and initData needs it for
     * the camera-info request.
     */
    private lateinit var deviceId: String
    private lateinit var channelId: String

    private var deviceSN: String? = null
    /**
     * Stays null until the camera-info request returns data, and bindCamera checks it to decide
     * whether binding can go ahead.
     */
    private var cameraInfo: CameraUrlInfo? = null

    // 大棚列表
    private var greenHouses: List<GreenHouseInfo>? = null
    /**
     * Id of the greenhouse last picked from the menu; it is null until the user picks one and is
     * required only when the greenhouse switch is on.
     */
    private var greenHouseId: Int? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_user_bind_camera
    }

    override fun initView() {
        titleBar?.setTitle("绑定摄像头")
        deviceSN = intent.getStringExtra("deviceSN")
        Timber.d("deviceSn:$deviceSN")
        // deviceSN must have at least three '/'-separated parts; for example "x/123/4" gives
        // deviceId "123" and channelId "4", while fewer parts or a missing extra throws here.
        deviceId = deviceSN!!.split("/")[1]
        channelId = deviceSN!!.split("/")[2]
        Timber.d("deviceId:$deviceId , channelId:$channelId")
        // The greenhouse picker row is shown only while the switch is on, which matches bindCamera
        // sending a greenhouse id only in that state.
        bind.sbOneTime.setOnCheckedChangeListener { _, isChecked ->
            bind.llSbGreenHouseName.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        bind.llSbGreenHouseName.setOnClickListener {
            bind.etGreenHouseName.clearFocus()
            // A failed load leaves greenHouses null, so the next tap retries the request.
            if (greenHouses == null) {
                loadGreenHouses()
            } else {
                showGreenHouseMenu(greenHouses)
            }
        }
        bind.btnBindGreenHouse.setOnClickListener {
            bind.etGreenHouseName.clearFocus()
            bindCamera()
        }
    }

    override fun initData() {
        // If the response has no data, cameraInfo stays null and bindCamera keeps asking for
        // camera info.
        EasyHttp.get(this).api(CameraInfoApi(deviceId, channelId)).request(object: HttpCallback<HttpCameraData<CameraUrlInfo>>(this) {
            override fun onSucceed(result: HttpCameraData<CameraUrlInfo>) {
                PopTip.show("参数获取成功").iconSuccess()
                showCameraInfo(result.data)
            }

            override fun onFail(e: Exception?) {
                toast("请检查摄像头电源是否连接正常")
                toast(e?.message.toString())
            }
        })
    }

    private fun loadGreenHouses() {
        bind.etGreenHouseName.clearFocus()
        EasyHttp.get(this).api(GreenHouseListApi().also { it.userId = AppState.userInfo?.userId }).request(object :
            HttpCallback<HttpData<List<GreenHouseInfo>>>(this) {
            override fun onSucceed(result: HttpData<List<GreenHouseInfo>>) {
                greenHouses = result.data
                showGreenHouseMenu(result.data)
            }

            override fun onFail(e: Exception?) {
                toast(e?.message.toString())
            }
        })
    }

    private fun showGreenHouseMenu(data: List<GreenHouseInfo>?) {
        // Menu items follow the list order, so the clicked index selects the matching entry's
        // greenhouseId.
        PopMenu.show(bind.llSbGreenHouseName, data?.map { it.greenhouseName }?.toList()).setOverlayBaseView(false)
            .setOnMenuItemClickListener { _, text, index ->
                bind.tvGreenHouseName.text = text
                this.greenHouseId = data?.get(index)?.greenhouseId
                false
            }
    }

    private fun bindCamera() {
        if (cameraInfo != null) {
            val requestData: HashMap<String, Any?> = HashMap<String, Any?>()
            if (bind.etGreenHouseName.text.isEmpty()) {
                toast("请输入摄像头名称")
                return
            }
            requestData["channelName"] = bind.etGreenHouseName.text.toString()
            // A user with the parkFarmer role binds for their department, with refId set to deptId
            // and refType 3; any other user binds as themselves, with userId and refType 1. If the
            // chosen id is null, the next line throws.
            val isParkOwner = AppState.userInfo?.roles?.any { it.roleKey == "parkFarmer" } ?: false
            requestData["refId"] = (if (isParkOwner) AppState.userInfo?.deptId else AppState.userInfo?.userId)!!
            requestData["refType"] = if (isParkOwner) 3 else 1
            if (bind.sbOneTime.isChecked) {
                if (greenHouseId == null) {
                    toast("请选择大棚")
                    return
                }
                requestData["greenhouseId"] = greenHouseId!!
            } else {
                requestData.remove("greenhouseId")
            }
            // Stream URLs and device details are copied from the fetched camera info, not taken
            // from user input.
            requestData["appChannelUrl"] = cameraInfo!!.rtmp
            requestData["channelId"] = cameraInfo!!.channelId
            requestData["deviceId"] = cameraInfo!!.deviceId
            requestData["networkType"] = cameraInfo!!.networkType
            requestData["webChannelUrl"] = cameraInfo!!.ws_flv
            requestData["ptzType"] = cameraInfo!!.ptzType
            EasyHttp.post(this)
                .api(BindCameraApi())
                .json(requestData)
                .request(object : HttpCallback<HttpData<Void>>(this) {
                    override fun onSucceed(data: HttpData<Void>) {
                        toast("绑定成功")
                        AppState.notifyEnabled = true
                        finish()
                    }

                    override fun onFail(e: Exception?) {
                        toast("绑定失败:" + e?.message)
                    }
                })
        } else {
            toast("请先获取摄像头信息")
        }
    }


    private fun showCameraInfo(data: CameraUrlInfo?) {
        cameraInfo = data
        if (data != null) {
            // Codes outside the listed values, such as ptzType 0, show the unknown label.
            bind.sbType.setRightText(when (data.ptzType) {
                1 -> "球机"
                2 -> "半球"
                3 -> "固定枪机"
                4 -> "遥控枪机"
                else -> "未知"
            })
            bind.sbNetMode.setRightText(when (data.networkType) {
                1 -> "4G卡"
                2 -> "WIFI连接"
                3 -> "有线连接"
                else -> "未知"
            })
        }
    }

}
