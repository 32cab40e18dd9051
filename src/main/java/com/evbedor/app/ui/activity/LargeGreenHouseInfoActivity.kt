/*
 * Shows one greenhouse's detail screen and keeps it current. A pull-to-refresh sends two requests:
 * one for the camera channels and one for the greenhouse detail (name, devices, sensors and
 * cargo). Their results fill several RecyclerViews. Between refreshes, MQTT messages rewrite
 * sensor values and device running states in place, and DeviceManager callbacks rewrite online
 * states. The greenhouse id read from the intent is used by both requests and by every screen
 * opened from here.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.SpaceItemDecoration
import app.common.dpToPx
import app.common.hide
import app.common.show
import app.ui.binding.LargeGreenhouseInfoBinding
import com.evbedor.app.http.api.DeviceOnline
import com.evbedor.app.http.api.GargoType
import com.evbedor.app.http.api.GreenHouseDetail
import com.evbedor.app.http.api.GreenHouseDetailApi
import com.evbedor.app.http.api.MonitorChannelBind
import com.evbedor.app.http.api.SearchGreenHouseCameraApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.app.player.PlayerFactoryHelper
import app.ui.adapter.CargoTypeAdapter
import app.ui.adapter.GreenHouseInfoAdapter
import app.ui.adapter.HouseSensorAdapter
import app.ui.adapter.MonitorChannelAdapter
import app.ui.widget.GridSpacingItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Call
import timber.log.Timber
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * Acts as the refresh listener, so the refresh layout calls onRefresh. Acts as DeviceManager's
 * NotificationUI, so device online changes reach notify; it registers in initView and unregisters
 * in onDestroy.
 */
class LargeGreenHouseInfoActivity : BaseActivity(), OnRefreshListener,
    DeviceManager.NotificationUI {
    val binding: LargeGreenhouseInfoBinding by viewBinding(LargeGreenhouseInfoBinding::bind)
    /**
     * A new adapter is created each time the camera list is rebound, and it is null when there are
     * no cameras. The cargo click handler reads its first item.
     */
    private var cameraAdapter: MonitorChannelAdapter? = null
    /**
     * The camera layout managers are created lazily and reused on every refresh, since the camera
     * list switches between them by camera count.
     */
    private val linearLayoutManager:LinearLayoutManager by lazy {
        LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
    }
    private val twoColumnLayoutManager:GridLayoutManager by lazy {
        GridLayoutManager(context,2)
    }
    private val threeColumnLayoutManager:GridLayoutManager by lazy {
        GridLayoutManager(context,3)
    }

    /**
     * Starts at -1 and is set from the intent in initView. It is force-unwrapped when building
     * both requests.
     */
    private var greenHouseId: Int? = -1
    private val sensorAdapter: HouseSensorAdapter by lazy {
        HouseSensorAdapter()
    }
    /**
     * Kept separate from threeColumnLayoutManager because a LayoutManager can be attached to only
     * one RecyclerView at a time.
     */
    private val sensorLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(context,3)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_large_greenhouse_info
    }

    private val cargoAdapter: CargoTypeAdapter by lazy {
        CargoTypeAdapter()
    }
    private val fourColumnLayoutManager:GridLayoutManager by lazy {
        GridLayoutManager(context,4)
    }
    override fun initData() {
       // Starts the refresh animation on the refresh layout, which leads to onRefresh and so to
       // the first load.
       binding.smart.autoRefresh()
    }
    /**
     * Only the success callback acts. On failure the camera list keeps whatever the previous
     * refresh bound.
     */
    private fun requestCameras(){

        EasyHttp.get(this)
            .api(SearchGreenHouseCameraApi(greenHouseId!!))
            .request(object:
                HttpCallback<HttpData<List<MonitorChannelBind>>>(this@LargeGreenHouseInfoActivity) {
                override fun onSucceed(result: HttpData<List<MonitorChannelBind>>) {
                    promptCameras(result.data)
                }
                override fun onStart(call: Call?) {
                }
                override fun onEnd(call: Call?) {
                }
                override fun onFail(e: java.lang.Exception?) {

                }
            })
    }
    /**
     * A null list changes nothing. Otherwise the layout is chosen by size; for example, five
     * cameras give a three-column grid showing only the first three.
     */
    private fun promptCameras(list: List<MonitorChannelBind>?){
        if(list != null){
            // Clears all spacing decorations first so that a switch between two and three columns
            // never keeps the old spacing. As a result, the itemDecorationCount checks below
            // always find zero.
            while (binding.camera.itemDecorationCount > 0) binding.camera.removeItemDecorationAt(0)
            when {
                // The early return also skips attaching the click listener, because there is no
                // adapter to attach it to.
                list.isEmpty() -> {
                    cameraAdapter = null
                    binding.camera.visibility = View.GONE
                    return
                }
                // A single camera uses the horizontal list and no spacing decoration.
                list.size == 1 -> {
                    binding.camera.visibility = View.VISIBLE
                    cameraAdapter = MonitorChannelAdapter(R.layout.adapter_camera)
                    binding.camera.layoutManager = linearLayoutManager
                    binding.camera.adapter = cameraAdapter
                    cameraAdapter?.setList(list)
                }
                list.size == 2 -> {
                    binding.camera.visibility = View.VISIBLE
                    if(binding.camera.itemDecorationCount == 0) {
                        binding.camera.addItemDecoration(
                            GridSpacingItemDecoration(
                                2,
                                dpToPx(10f),
                                false
                            )
                        )
                    }
                    cameraAdapter = MonitorChannelAdapter(R.layout.adapter_camera2)
                    binding.camera.layoutManager = twoColumnLayoutManager
                    binding.camera.adapter = cameraAdapter
                    cameraAdapter?.setList(list)
                }
                else -> {
                    binding.camera.visibility = View.VISIBLE
                    if(binding.camera.itemDecorationCount == 0) {
                        binding.camera.addItemDecoration(
                            GridSpacingItemDecoration(
                                3,
                                dpToPx(10f),
                                false
                            )
                        )
                    }
                    cameraAdapter = MonitorChannelAdapter(R.layout.adapter_camera3)
                    binding.camera.layoutManager = threeColumnLayoutManager
                    binding.camera.adapter = cameraAdapter
                    // The grid shows at most three channels, so extra cameras are dropped.
                    cameraAdapter?.setList(list.take(3))
                }
            }

            // The listener is attached to whichever adapter was just created. Only a channel with
            // channelStatus true opens VideoActivity; otherwise a toast says the camera is
            // offline.
            cameraAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val item = cameraAdapter?.data?.get(position) as MonitorChannelBind?
                if(item?.channelStatus == true){
                    startActivity(
                        Intent(this, VideoActivity::class.java).apply {
                            putExtra("appChannelUrl", item.appChannelUrl)
                            putExtra("id", item.id)
                            putExtra("channelName", item.channelName)
                            putExtra("GreenHouseId", item.greenhouseId)
                            putExtra("GreenHouseName", item.greenhouseName)
                            putExtra("thumb", item.lastFrameImg)
                            putExtra("deviceId", item.deviceId)
                            putExtra("channelId", item.channelId)
                        })
                }else{
                    showToast("摄像头已离线,请检查设备状态再刷新重试")
                }
            }
        }
    }
    private val deviceLayoutManager:LinearLayoutManager by lazy {
        LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
    }

    private val deviceAdapter:GreenHouseInfoAdapter.DeviceStateAdapter by lazy {
        GreenHouseInfoAdapter.DeviceStateAdapter()
    }
    /**
     * Holds the same DeviceOnline objects as the device adapter, in the same order. Changes made
     * through it in notify therefore show up at the same adapter index. It stays null until the
     * first detail has been bound.
     */
    private var deviceList:ArrayList<DeviceOnline>?= null

    /**
     * A null detail leaves the screen unchanged. The adapters' layout managers are attached here
     * and in initView.
     */
    private fun bindDetail(item: GreenHouseDetail?) {
        if(item != null){
            val sensorList = item.houseBindSensorList
            binding.greenHouseName.text = item.greenhouseName
            binding.state.layoutManager = deviceLayoutManager
            binding.state.adapter = deviceAdapter
            //设备离线/在线情况
            val deviceOnlineList = item.deviceNoList.map { s->
                DeviceOnline(s).apply {
                    // Online state (1 or 0) and running state come from DeviceManager's record for
                    // that device number, not from the HTTP response.
                    val mDevice = DeviceManager.getDevice(s)
                    onlineState = if(mDevice.isOnline) 1 else 0
                    state = mDevice.state
                }
            }
            // Only the first device is displayed, so deviceList and the MQTT updates work with
            // that one row.
            deviceAdapter.setList(deviceOnlineList.take(1))
            // the rows notify() updates when a device goes on or off line
            deviceList = ArrayList(deviceAdapter.data)
            //传感器数据显示
            if(sensorList == null || sensorList.isEmpty()){
                binding.sensor.hide()
            }else{
                binding.sensor.show()
                sensorAdapter.setList(sensorList)
            }
            //货物控制列表,按cargoId排序后根据houseBindCargoList里的cargoType分组，每组取第一个货物的名称
            if(item.houseBindCargoList.isEmpty()){
                binding.cargo.hide()
            }else{
                binding.cargo.show()
                // Example: cargos (id 3, type 1, "A"), (id 1, type 1, "B") and (id 2, type 5, "C")
                // sort to B, C, A. groupBy keeps the order in which keys first appear, giving
                // GargoType(1, "B") and GargoType(5, "C").
                val cargoTypes = item.houseBindCargoList.sortedBy { it.cargoId }.groupBy { item->
                    item.cargoType
                }.map { GargoType(it.key, it.value[0].cargoName) }
                Timber.d("cargo $cargoTypes")
                cargoAdapter.setList(cargoTypes)
            }

        }
    }

    override fun initView() {
        // A missing extra yields -1, which the next check treats as an invalid greenhouse.
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        if(greenHouseId == -1){
            showToast("大棚信息错误,请联系客服")
            // finish() only schedules the close, so the rest of this method still runs with id -1.
            finish()
        }
        // When the current player factory is not IJK, the private mPlayerFactory field of
        // VideoViewManager's config is replaced by reflection. Any failure is only printed.
        if (PlayerFactoryHelper.getPlayerFactory() !is IjkPlayerFactory) {
            val config = VideoViewManager.getConfig()
            try {
                val mPlayerFactory =
                    config.javaClass.getDeclaredField("mPlayerFactory")
                mPlayerFactory.isAccessible = true
                mPlayerFactory[config] = IjkPlayerFactory.create()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        binding.smart.setOnRefreshListener(this)
        binding.suggest.setOnClickListener {
            showToast("此功能暂未开放")
        }
        Timber.d("GreenHouseId = $greenHouseId")
        binding.sensor.layoutManager = sensorLayoutManager
        binding.sensor.adapter = sensorAdapter
        binding.sensor.addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.dp_10).toInt()))
        // Opens the data analysis screen for this greenhouse, passing the tapped sensor's
        // variableType.
        sensorAdapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val deviceBind = sensorAdapter.data[position]
            val variableType = deviceBind.variableType
            val intent = Intent(this, GreenHouseDataAnalysisActivity::class.java)
            intent.putExtra("GreenHouseId", greenHouseId)
            intent.putExtra("sensorType", variableType)
            startActivity(intent)
        }
        binding.cargoType.layoutManager = fourColumnLayoutManager
        binding.cargoType.adapter = cargoAdapter
        binding.cargoType.addItemDecoration(GridSpacingItemDecoration(
            4,
            dpToPx(10f),
            false)
        )
        // Registers the item root as a child-click view so that the listener below fires for taps
        // anywhere on the item.
        cargoAdapter.addChildClickViewIds(R.id.ll_root)
        cargoAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val gargoType = cargoAdapter.data[position]
            val intent = Intent()
            // Routing by cargo type: 12 opens WalkingSprayActivity, 1 or 2 opens
            // CottonControlActivity, and any other type opens WaterLightControlActivity. Every
            // branch passes the greenhouse id and the type.
            when {
                gargoType.type == 12 -> {
                    intent.putExtra("GreenHouseId", greenHouseId)
                    intent.putExtra("CARGO_TYPE", gargoType.type)
                    intent.setClass(this@LargeGreenHouseInfoActivity.context, WalkingSprayActivity::class.java)
                }
                gargoType.type == 1 || gargoType.type == 2 -> {
                    intent.setClass(this.context,CottonControlActivity::class.java)
                    intent.putExtra("GreenHouseId", greenHouseId)
                    intent.putExtra("CARGO_TYPE",gargoType.type)
                }
                else->{
                    intent.setClass(this.context, WaterLightControlActivity::class.java)
                    intent.putExtra("GreenHouseId", greenHouseId)
                    intent.putExtra("CARGO_TYPE",gargoType.type)
                }
            }

            // The first bound camera's URL, device id and channel id are added. With no camera
            // adapter or an empty list, these extras are absent.
            val collection = cameraAdapter?.data
            if(!collection.isNullOrEmpty()) {
                val bind = cameraAdapter?.data?.get(0) as MonitorChannelBind?
                intent.putExtra("appChannelUrl",bind?.appChannelUrl)
                intent.putExtra("deviceId",bind?.deviceId)
                intent.putExtra("channelId",bind?.channelId)
            }
            startActivity(
                intent
            )
        }

        // Lets DeviceManager call notify when a device goes online or offline.
        DeviceManager.setOnDeviceOnLineChangeListener(this)
        //监听MQTT消息,更新传感器数值和设备运行状态
        MqttManager.getInstance(this.application).viewModel.regMessage.observe(this){message->
            val currentList = sensorAdapter.data
            // The observer is tied to this activity's lifecycle. Messages are handled by topic,
            // and topics other than the two below are ignored.
            val topic = message.topic
            // Example: {"deviceNo":"D1","get":{"A1":"23"}} sets every sensor of device D1 whose
            // variableAddress is "A1" to "23.0", because the value passes through toFloat. A value
            // of "N/A", a non-numeric value or a missing address gives "0".
            if(topic == "client/get/Sensor"){
                val msgText = message.message
                val sensorResult = Json.decodeFromString<JsonElement>(msgText)
                val deviceNo = sensorResult.jsonObject["deviceNo"]?.jsonPrimitive?.content
                for (houseSensor in currentList) {
                    if(deviceNo == houseSensor.deviceNo){
                        val cArray = sensorResult.jsonObject["get"]?.jsonObject
                        // If the message has no "get" object, the matching sensors keep their old
                        // values and are not redrawn.
                        if (cArray != null) {
                            if (cArray.containsKey(houseSensor.variableAddress)) {
                                val value = cArray.jsonObject[houseSensor.variableAddress]?.jsonPrimitive?.content
                                    ?.takeIf { it != "N/A" }?.toFloatOrNull()
                                houseSensor.variableValue = value?.toString() ?: "0"
                            } else {
                                houseSensor.variableValue = "0"
                            }
                            // The payload lets the adapter run a partial refresh of that item
                            // instead of rebinding it fully.
                            sensorAdapter.notifyItemChanged(currentList.indexOf(houseSensor), HouseSensorAdapter.PAYLOAD_REFRESH)
                        }
                    }
                }
            }else if(topic == "client/get") {
                // Carries one device's running-state registers. Only rows whose deviceNo matches
                // are updated.
                val rootNode = Json.parseToJsonElement(message.message)
                val deviceNo = rootNode.jsonObject["deviceNo"]?.jsonPrimitive?.content
                val cArray = rootNode.jsonObject["get"]?.jsonObject
                deviceAdapter.data.forEachIndexed { index, obj ->
                    if(obj.deviceNo == deviceNo){
                        // A missing key, "N/A" or a non-integer value becomes -1, which the
                        // mapping below turns into state -1.
                        var workBack = cArray?.get("0x 50")?.jsonPrimitive?.content
                            ?.takeIf { it != "N/A" }?.toIntOrNull() ?: -1
                        var workAdvance = cArray?.get("0x 51")?.jsonPrimitive?.content
                            ?.takeIf { it != "N/A" }?.toIntOrNull() ?: -1
                        //由0x 50与0x 51两个寄存器的值得出运行状态
                        val state = when{
                            // Mapping: advance 0 and back 0 give 3; advance 1 and back 0 give 1;
                            // advance 0 and back 1 give 2. Any other pair, including a -1 on
                            // either side, gives -1.
                            workAdvance == 0 && workBack == 0-> 3
                            workAdvance == 1 && workBack == 0-> 1
                            workAdvance == 0 && workBack == 1-> 2
                            else -> -1
                        }
                        // The object is also held by deviceList, so a later notify sees this state
                        // until it overwrites it from DeviceManager.
                        obj.state = state
                        deviceAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

        binding.logs.setOnClickListener {
            startActivity(Intent(this, LogsActivity::class.java)
                .apply {
                    putExtra("GreenHouseId", greenHouseId)
                })
        }
    }

    /**
     * Refreshes the online and running state of matching rows from DeviceManager. Nothing happens
     * before the first detail is bound. The redraw is posted with runOnUiThread, so calls from
     * other threads are allowed.
     */
    override fun notify(deviceSn:String) {
        Timber.d("TAG 接到通知")
        deviceList?.forEachIndexed { index, deviceOnline ->
            if (deviceOnline.deviceNo == deviceSn) {
                deviceOnline.onlineState = if(DeviceManager.getDevice(deviceSn).isOnline) 1 else 0
                deviceOnline.state = DeviceManager.getDevice(deviceSn).state
                runOnUiThread{
                    deviceAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * 打开大棚设置
     */
    override fun onRightClick(titleBar: TitleBar?) {
        startActivity(Intent(this,UserGreenHouseSettingActivity::class.java).apply {
            putExtra("GreenHouseId", greenHouseId)
        })
    }

    /**
     * The two requests run independently. Only the detail request ends the refresh animation, on
     * both success and failure, so a slow or failed camera request does not hold it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestCameras()
        EasyHttp.get(this).api(
            GreenHouseDetailApi().apply {
                setGreenHouseId(this@LargeGreenHouseInfoActivity.greenHouseId!!)
            }
        ).request(object : HttpCallback<HttpData<GreenHouseDetail>>(this) {
            override fun onSucceed(result: HttpData<GreenHouseDetail>) {
                Timber.d("result = $result")
                binding.smart.finishRefresh()
                bindDetail(result.data)
            }

            override fun onFail(e: java.lang.Exception?) {
                binding.smart.finishRefresh()
                // Failure leaves the previously bound detail on screen and shows only the
                // exception message.
                showToast(e?.message)
            }

            override fun onStart(call: Call?) {

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops DeviceManager from calling notify on this destroyed activity.
        DeviceManager.removeDeviceOnLineChangeListener(this)
    }
}
