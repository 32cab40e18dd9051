/*
 * Lets a worker attach a weather pole, named by the "deviceSN" intent extra, to a location and
 * watch its readings. initView checks the serial, sets up a three-column grid, starts MQTT and
 * listens for "device/weather/get" messages. Each message's flat string map is filtered to this
 * pole and shown through WeatherAdapter2. initData, and resumes that find AppState's flag set,
 * fill the grid with "-" placeholders and then call the pole-binding API. The title bar's right
 * button runs a single location fix that fills the address fields, coordinates and cityCode, which
 * submitBinding later checks and posts.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.ToastUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.annotation.SuppressLint
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseActivity
import com.evbedor.app.annotation.PermissionGroup
import com.evbedor.app.aop.Permissions
import app.citycode.CityCodeManager
import app.common.AppConfig
import app.common.AppState
import app.common.dpToPx
import app.ui.adapter.WeatherAdapter2
import app.ui.binding.WorkerAddWeatherPoleActivityBinding
import app.ui.widget.GridSpacingItemDecoration
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import com.evbedor.app.http.api.PoleBindLocationApi
import com.evbedor.app.http.api.WeatherPoleInfo
import com.evbedor.app.http.api.WorkerBindWeatherPoleApi
import com.evbedor.app.http.api.orderMap
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.MqttManager
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import logging.core.Logger
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class WorkerAddWeatherPoleActivity : BaseActivity() {
    /**
     * Binds the generated view binding to the root view of the layout set by getLayoutId, so
     * binding is usable once the content view exists.
     */
    val binding: WorkerAddWeatherPoleActivityBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        WorkerAddWeatherPoleActivityBinding.bind(findRootView(activity))
    }
    private val adapter: WeatherAdapter2 by lazy { WeatherAdapter2() }
    /**
     * Loaded on first use, which is the first submitBinding call; it serves only to map the
     * located city code to a locationId.
     */
    private val categories: List<CityCodeManager.CityCode> by lazy { CityCodeManager.getCityCodes() }

    /**
     * Three columns, matching the span count given to GridSpacingItemDecoration in initView.
     */
    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(context, 3)
    }

    /**
     * Set once in initView from the intent, then read by both binding requests and by the MQTT
     * message filter.
     */
    private var deviceSn: String? = null

    override fun getLayoutId(): Int = R.layout.worker_add_weather_pole_activity

    @SuppressLint("SetTextI18n")
    override fun initView() {

        deviceSn = intent.getStringExtra("deviceSN")

        // A serial such as "12345" without "device_" ends the screen before any view or MQTT
        // setup, and initData then sees isFinishing and skips loading.
        if (deviceSn?.contains("device_") == false) {
            ToastUtils.show("设备号不正确")
            finish()
            return
        }


        binding.tvPoleSn.text = deviceSn

        binding.recPole.layoutManager = layoutManager

        binding.recPole.adapter = adapter

        binding.recPole.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                dpToPx(this, 10f), false
            )
        )
        // Either requests pole data over an existing connection or starts one; readings then
        // arrive through MqttManager's shared LiveData observed below.
        connectMqtt()

        val spList = MqttManager.getInstance(application).viewModel.topicMessage
        // Observing with this activity as lifecycle owner delivers updates only while it is
        // started and removes the observer on destroy.
        spList.observe(this) { message ->
            try {
                //判断主题 确定解析
                if (message.topic == "device/weather/get") {
                    // Expects a flat JSON object whose values are all strings; a nested object or
                    // a bare number makes decoding throw, and the catch only logs and drops that
                    // message.
                    val weatherPoleInfo = Json.decodeFromString(
                        MapSerializer(
                            String.serializer(),
                            String.serializer()
                        ), message.message
                    )

                    Logger.d("info123456 topic $weatherPoleInfo")
                    handleWeatherPoleMessage(weatherPoleInfo)
                }
            } catch (e: Exception) {
                Logger.d("info123456  $e")
            }
        }

        binding.btnSave.setOnClickListener {
            submitBinding()
        }
    }

    override fun initData() {
        // initView has finished the screen for an invalid serial; nothing is loaded or bound.
        if (isFinishing) return
        loadWeatherPoles()
    }

    override fun onRightClick(titleBar: TitleBar?) {
        startLocation()
    }

    override fun onResume() {
        super.onResume()

        // One-shot flag: consumed here so the grid is reset and the pole rebound once each time it
        // is set.
        if (AppState.isNotifyEnabled) {
            loadWeatherPoles()
            AppState.isNotifyEnabled = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes only when MqttManager reports a live connection; the connection itself is
        // not closed here.
        if (MqttManager.getInstance(application).isConnected2 == true) {
            MqttManager.getInstance(application).unsubscribeFromTopics(arrayOf("device/weather/get"))
        }
    }

    private fun loadWeatherPoles() {
        // Builds a placeholder list so every reading shows "-" until an MQTT message for this pole
        // replaces it.
        val gson = com.hjq.gson.factory.GsonFactory.getSingletonGson()
        // 占位数据，各项先显示为 "-"
        val polesJson =
            "{\"data\":{\"WDIR00\":\"-\",\"WDIR01\":\"-\",\"Rainfall05\":\"-\",\"Temperature\":\"-\",\n" +
                    "\"RainOrSnow\":\"-\",\"Rainfall02\":\"-\",\"Rainfall04\":\"-\",\"CO2\":\"-\",\n" +
                    "\"Rainfall03\":\"-\",\"WindSpeed\":\"-\",\"WindScale\":\"-\",\n" +
                    "\"BatteryVoltage\":\"-\",\"Humidity\":\"-\",\"Rainfall00\":\"-\",\"Illuminance\":\"-\"},\n" +
                    "\"sn\":\"2307281805110001\",\"ts\":1690785549}"

        val poles = gson.fromJson(
            polesJson,
            WeatherPoleInfo::class.java
        ).data.toList()
        // Keeps only readings that orderMap ranks, so sortedBy never meets a null rank here, and
        // rows follow the orderMap rank, lowest first.
        val filtered = poles.filter { pair -> pair.first in orderMap.keys }
        val sorted = filtered.sortedBy { pair -> orderMap[pair.first] }
        adapter.setList(sorted)
        // Runs after every placeholder load, so each flagged resume also repeats the bind request.
        bindWeatherPole()
    }

    /**
     * Set only by a successful location fix in showLocationResult; submitBinding dereferences it
     * with !!, so a location must be obtained before saving.
     */
    private var cityCode: String? = null

    private fun submitBinding() {
        // Checks run in order and stop at the first empty field, so only one error tip shows at a
        // time.
        if (binding.etLocationArea.length() == 0) {
            PopTip.show("地址为空,请输入或者重新定位").iconError()
            return
        }

        if (binding.etDetailAddress.length() == 0) {
            PopTip.show("详情为空,请输入或者重新定位").iconError()
            return
        }

        if (binding.tvJwd.text.toString().isEmpty()) {
            PopTip.show("经纬度为空,请输入或者重新定位").iconError()
            return
        }

        // Sent as a JSON body to PoleBindLocationApi; lonAndLat is the "longitude,latitude" text
        // written by the location callback.
        val params = HashMap<String, Any>()
        params["weatherPoleNo"] = deviceSn!!

        params["clientId"] = AppConfig.getMobileKey()
        params["locationName"] = binding.etLocationArea.text.toString()
        params["locationInfo"] = binding.etDetailAddress.text.toString()
        params["lonAndLat"] = binding.tvJwd.text.toString()
        params["clientId"] = AppState.userInfo?.userId!!
        params["cityCode"] = cityCode!!

        var city: CityCodeManager.CityCode? = null

        // Linear search for the first entry whose adcode equals cityCode as an integer;
        // cityCode.toInt() throws NumberFormatException on a non-numeric code.
        for (category in categories) {

            if (category.adcode?.toInt() == cityCode!!.toInt()) {
                city = category
                break
            }
        }
        // When no entry matches, this fixed default id is sent instead.
        val locationId = city?.locationId ?: "101110113"
        params["locationId"] = locationId



        // The outcome is reported only by toast, using the exception message on failure, which
        // shows as the text "null" when the exception carries none.
        EasyHttp.post(this)
            .api(PoleBindLocationApi())
            .json(params)
            .request(object : HttpCallback<HttpData<Void>>(this) {

                override fun onSucceed(result: HttpData<Void>) {
                    showToast("位置绑定成功")
                }

                override fun onFail(e: Exception?) {
                    showToast(e?.message.toString())
                }
            })
    }

    /**
     * Registers this device serial under the current mobile key with a GET request; only
     * loadWeatherPoles calls it.
     */
    private fun bindWeatherPole() {

        val request = EasyHttp.get(this)
        val api = WorkerBindWeatherPoleApi()
        api.setParameters(AppConfig.getMobileKey(), deviceSn!!)
        request.api(api)
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(result: HttpData<Void>) {
                    showToast("操作成功")
                }

                override fun onFail(e: Exception?) {
                    showToast(e?.message.toString())
                }
            })
    }

    private fun handleWeatherPoleMessage(weatherPoleInfo: Map<String, String>) {

        // Messages from other poles on the shared topic are ignored before any view changes.
        if (weatherPoleInfo["weatherPoleNo"] != deviceSn) {
            return
        }
        showToast("收到气象杆消息")

        binding.tvPoleSn1.text = "气象杆SN : ${weatherPoleInfo["weatherPoleSn"]}"
        binding.tvSn.text = "气象杆ID : ${weatherPoleInfo["weatherPoleNo"]}"

        // Keeps the fourteen reading keys and drops identity fields such as weatherPoleSn and
        // weatherPoleNo; sortedBy would place a kept key absent from orderMap first, since a null
        // rank sorts before all others.
        var weatherPoles = weatherPoleInfo.toList()
        weatherPoles = weatherPoles.filter { pair ->
            pair.first == "Temperature" ||
                    pair.first == "Humidity" ||
                    pair.first == "Illuminance" ||
                    pair.first == "WindSpeed" ||
                    pair.first == "WindScale" ||
                    pair.first == "WDIR00" ||
                    pair.first == "WDIR01" ||
                    pair.first == "Rainfall00" ||
                    pair.first == "Rainfall02" ||
                    pair.first == "Rainfall03" ||
                    pair.first == "Rainfall04" ||
                    pair.first == "Rainfall05" ||
                    pair.first == "RainOrSnow" ||
                    pair.first == "CO2"
        }
            .sortedBy { pair -> orderMap[pair.first] }

        // Replaces the placeholder list entirely, so a message lacking some keys shows fewer rows
        // than the placeholders did.
        adapter.setList(weatherPoles)

    }

    /**
     * 请求定位信息
     */
    @PermissionGroup("location")
    @Permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
    private fun startLocation() {
        // Shows a progress tip before the request; the result arrives later through the listener
        // in requestLocation.
        PopTip.show("定位中......");
        requestLocation()
    }

    private fun requestLocation() {
        val locationRequest = TencentLocationRequest.create()
        // Only the interval (5000 ms) and GPS flag are plainly applied; unless
        // TencentLocationRequest has its own members of these names, setLocMode, setGpsFirst and
        // setGpsFirstTimeOut resolve to the extensions at the end of the file.
        locationRequest.setRequestLevel(3)
        locationRequest.setInterval(5000L)
        locationRequest.setAllowGPS(true)
        locationRequest.setLocMode(10)

        locationRequest.setGpsFirst(true)
        locationRequest.setGpsFirstTimeOut(5000)

// 获取 TencentLocationManager 实例，并请求单次定位
        val locationManager = TencentLocationManager.getInstance(this@WorkerAddWeatherPoleActivity)
        // Asks for one fresh fix, with callbacks delivered on the main looper.
        locationManager.requestSingleFreshLocation(
            locationRequest,
            object : TencentLocationListener {
                private fun showLocationResult(
                    i: Int,
                    tencentLocation: TencentLocation?,
                    activity: WorkerAddWeatherPoleActivity
                ) {
                    // The code treats 0 as success; any other value is appended to the failure
                    // toast, so code 1 shows "定位失败,请稍后再试1", while success with a null location
                    // changes nothing.
                    if (i == 0) {
                        // 定位成功
                        if (tencentLocation != null) {
                            // Stored as "longitude,latitude", so 108.95 and 34.27 give
                            // "108.95,34.27", the exact text submitBinding sends as lonAndLat.
                            binding.tvJwd.text =
                                "${tencentLocation.longitude},${tencentLocation.latitude}"
                            binding.tvCode.text = tencentLocation.cityCode.toString()


                            activity.binding.etLocationArea.setText(
                                "${tencentLocation.province}${tencentLocation.city}${tencentLocation.district}"
                            )

                            activity.binding.etDetailAddress.setText(
                                "${tencentLocation.address}"
                            )

                            // Assigned after the visible fields, so cityCode is set only once they
                            // have been filled from the same fix.
                            cityCode = tencentLocation.cityCode

                        }
                    } else {
                        showToast("定位失败,请稍后再试${i}")
                    }
                }


                override fun onLocationChanged(
                    tencentLocation: TencentLocation?,
                    i: Int,
                    s: String?
                ) {
                    Logger.d("onLocationChanged$tencentLocation-$i-$s")
                    val activity = this@WorkerAddWeatherPoleActivity
                    // Since the listener was registered on the main looper, runOnUiThread runs the
                    // update at once instead of queuing it.
                    activity.runOnUiThread { showLocationResult(i, tencentLocation, activity) }

                }

                // Only a disabled or denied provider status is shown to the user as a location failure.
                override fun onStatusUpdate(s: String?, i: Int, s1: String?) {
                    if (i == TencentLocationListener.STATUS_DISABLED || i == TencentLocationListener.STATUS_DENIED) {
                        PopTip.show("定位失败,请打开定位,或者稍后再试..").iconError();
                    }
                    Logger.d("onStatusUpdate$s-$i-$s1")
                }
            },
            Looper.getMainLooper()
        )


    }

    /**
     * 连接MQTT服务
     */
    private fun connectMqtt() {
        // A live connection gets an immediate publish to "device/weather/get"; otherwise only
        // connectServer is called and nothing is published here.
        if (MqttManager.getInstance(application).isConnected2 == true) {
            //订阅主题
            MqttManager.getInstance(application).publish("device/weather/get")
        } else
            MqttManager.getInstance(application).connectServer()
    }

}

/**
 * setLocMode, setGpsFirst and setGpsFirstTimeOut belong to newer Tencent location SDKs than the
 * served 7.2.8, which has no such options: here they leave the request as it is.
 */
private fun TencentLocationRequest.setLocMode(mode: Int): TencentLocationRequest = this

private fun TencentLocationRequest.setGpsFirst(gpsFirst: Boolean): TencentLocationRequest = this

private fun TencentLocationRequest.setGpsFirstTimeOut(timeOut: Int): TencentLocationRequest = this
