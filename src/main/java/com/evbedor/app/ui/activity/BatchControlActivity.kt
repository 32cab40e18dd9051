/*
 * Lists the user's greenhouses in a pull-to-refresh list and lets the user pick those that have an
 * online device. It shows a grid of device categories taken from a batch cargo-type request, and
 * tapping a category gathers the chosen greenhouses' matching online devices and opens
 * CottonBatchControlActivity with them. A refresh runs loadGreenHouses, then setGreenHouses,
 * loadCargoTypeForGreenHouses, requestCargoType and setCargoTypes in that order, so the category
 * grid is only rebuilt after a non-empty greenhouse list. MQTT messages and DeviceManager
 * notifications change the device objects inside greenHouses directly and then refresh rows by
 * index with a payload, so greenHouses must keep the same order as the adapter's rows.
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
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import com.evbedor.app.util.FastClickChecker
import app.ui.binding.BatchControlBinding
import com.evbedor.app.http.api.CargoTypeInfo
import com.evbedor.app.http.api.DeviceCargo
import com.evbedor.app.http.api.GetBatchCargoTypeApi
import com.evbedor.app.http.api.GreenHouseInfo
import com.evbedor.app.http.api.GreenHouseListApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import app.ui.adapter.BatchControlGreenHouseAdapter
import app.ui.adapter.CargoTypeAdapter2
import app.ui.adapter.GreenHouseDiffCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber
import java.util.ArrayList

class BatchControlActivity : BaseActivity(),OnRefreshListener, DeviceManager.NotificationUI{

    private val binding: BatchControlBinding by viewBinding(BatchControlBinding::bind)

    /**
     * Rows of greenhouses, each with its devices, sensors and an isChoose flag that
     * openCargoControl reads back through its data.
     */
    private val greenHouseAdapter by lazy { BatchControlGreenHouseAdapter() }
    /**
     * Category buttons built by setCargoTypes; an item-child click on a button leads to
     * openCargoControl.
     */
    private val cargoTypeAdapter by lazy { CargoTypeAdapter2() }

    private  val linearLayoutManager by lazy {
        LinearLayoutManager(getContext())
    }
    private val gridLayoutManager by lazy {
       // Four category buttons per row.
       GridLayoutManager(getContext(),4)
    }

    /**
     * Read once from the intent in initView; -1 means the extra was missing and stops setup.
     */
    private var groupId = -1
    /**
     * Copy of the last non-empty greenhouse list with the same GreenHouseInfo objects. The MQTT
     * handlers and updateDeviceState use its indices as adapter positions.
     */
    private var greenHouses= mutableListOf<GreenHouseInfo>()

    override fun getLayoutId(): Int {
        return R.layout.activity_batch_control
    }

    /**
     * Holds the last non-null cargo-type response; a null response leaves it unchanged, so
     * openCargoControl keeps matching against the previous device lists.
     */
    private var cargoTypeInfo:CargoTypeInfo?=null
    /**
     * Flipped by every title-bar right click and then copied into the isChoose of each eligible
     * greenhouse.
     */
    private var allChosen=false
    /**
     * type is a code from 1 to 11 that openCargoControl uses to pick which cargoTypeInfo list to
     * search and which extras to send; typeName is the button label.
     */
    data class BatchTypeItem(val type:Int,val typeName:String){
        var remark: String? = ""
        override fun toString(): String {
            return "GargoType(type=$type, typeName=$typeName)"
        }
    }

    /**
     * Builds the device list for one category: for every chosen greenhouse and every device in it
     * with onlineState 1, it adds each entry of the category's list whose deviceNo matches. A
     * device that matches more than once is added once per match. cargoType is always the type
     * code as text. typeStr maps codes 2 and 3 both to "2" and gives each code from 4 upward its
     * code minus one, so type 5 sends typeStr "4" and cargoType "5".
     */
    private fun openCargoControl(typeItem: BatchTypeItem){
        // The chosen greenhouses are read from the adapter's data, so only the isChoose flags set
        // by taps or the title bar count.
        val greenList=greenHouseAdapter.data.filter { it.isChoose }
        if (FastClickChecker.isFastClick()){
            toast("请勿快速点击")
            return
        }
        // With nothing chosen the method stops here and does not navigate.
        if (greenList.isEmpty()){
            PopTip.show("选择的大棚不能为空").iconError()
            return
        }
        // Filled in the order of the chosen greenhouses and their devices. If cargoTypeInfo is
        // still null it stays empty, but the activity is still opened.
        val cotton=ArrayList<DeviceCargo>()
        // Both defaults are replaced in every handled branch, and the else branch returns before
        // they could be sent.
        var typeStr="0"
        var cargoType="0"
        // Every branch repeats the same nested loop over a different list. Any code outside 1 to
        // 11 returns without navigating.
        when(typeItem.type){
            1->{
                greenList.forEach { greenHouse->
                    greenHouse.deviceList?.forEach {deviceOnline->
                        if (deviceOnline.onlineState==1){
                            cargoTypeInfo?.deviceQuiltList?.forEach {
                                if(deviceOnline.deviceNo==it.deviceNo){
                                    cotton.add(it)
                                }
                            }
                        }
                    }
                }
                typeStr="1"
                cargoType="1"
            }
            // Types 2 and 3 both search deviceFansList. Type 2 keeps fans with fansType 1, type 3
            // keeps those with fansType 2, and both send typeStr "2".
            2->{
                greenList.forEach { greenHouse->
                    greenHouse.deviceList?.forEach {deviceOnline->
                        if (deviceOnline.onlineState==1){
                            cargoTypeInfo?.deviceFansList?.forEach {
                                if(deviceOnline.deviceNo==it.deviceNo&& it.fansType == 1){
                                    cotton.add(it)
                                }
                            }
                        }
                    }
                }
                typeStr="2"
                cargoType="2"
            }
            3->{
                greenList.forEach { greenHouse->
                    greenHouse.deviceList?.forEach {deviceOnline->
                        if (deviceOnline.onlineState==1){
                            cargoTypeInfo?.deviceFansList?.forEach {
                                if(deviceOnline.deviceNo==it.deviceNo&& it.fansType == 2){
                                    cotton.add(it)
                                }
                            }
                        }
                    }
                }
                typeStr="2"
                cargoType="3"
            }
            4->{
                greenList.forEach { greenHouse->
                    greenHouse.deviceList?.forEach {deviceOnline->
                        if (deviceOnline.onlineState==1){
                            cargoTypeInfo?.deviceWaterList?.forEach {
                                if(deviceOnline.deviceNo==it.deviceNo){
                                    cotton.add(it)
                                }
                            }
                        }
                    }
                }
                typeStr="3"
                cargoType="4"
            }
            5->{
                greenList.forEach { greenHouse->
                    greenHouse.deviceList?.forEach {deviceOnline->
                        if (deviceOnline.onlineState==1){
                            cargoTypeInfo?.deviceLightList?.forEach {
                                if(deviceOnline.deviceNo==it.deviceNo){
                                    cotton.add(it)
                                }
                            }
                        }
                    }
                }
                typeStr="4"
                cargoType="5"
            }
            6->{
                greenList.forEach { greenHouse->
                    greenHouse.deviceList?.forEach {deviceOnline->
                        if (deviceOnline.onlineState==1){
                            cargoTypeInfo?.deviceHeatList?.forEach {
                                if(deviceOnline.deviceNo==it.deviceNo){
                                    cotton.add(it)
                                }
                            }
                        }
                    }
                }
                typeStr="5"
                cargoType="6"
            }
            7->{
                greenList.forEach { greenHouse->
                    greenHouse.deviceList?.forEach {deviceOnline->
                        if (deviceOnline.onlineState==1){
                            cargoTypeInfo?.deviceIrrigateList?.forEach {
                                if(deviceOnline.deviceNo==it.deviceNo){
                                    cotton.add(it)
                                }
                            }
                        }
                    }
                }
                typeStr="6"
                cargoType="7"
            }
            8->{
                greenList.forEach { greenHouse->
                    greenHouse.deviceList?.forEach {deviceOnline->
                        if (deviceOnline.onlineState==1){
                            cargoTypeInfo?.deviceVentilateList?.forEach {
                                if(deviceOnline.deviceNo==it.deviceNo){
                                    cotton.add(it)
                                }
                            }
                        }
                    }
                }
                typeStr="7"
                cargoType="8"
            }
            9->{
                greenList.forEach { greenHouse->
                    greenHouse.deviceList?.forEach {deviceOnline->
                        if (deviceOnline.onlineState==1){
                            cargoTypeInfo?.deviceDripList?.forEach {
                                if(deviceOnline.deviceNo==it.deviceNo){
                                    cotton.add(it)
                                }
                            }
                        }
                    }
                }
                typeStr="8"
                cargoType="9"
            }
            10->{
                greenList.forEach { greenHouse->
                    greenHouse.deviceList?.forEach {deviceOnline->
                        if (deviceOnline.onlineState==1){
                            cargoTypeInfo?.deviceSprayList?.forEach {
                                if(deviceOnline.deviceNo==it.deviceNo){
                                    cotton.add(it)
                                }
                            }
                        }
                    }
                }
                typeStr="9"
                cargoType="10"
            }
            11->{
                greenList.forEach { greenHouse->
                    greenHouse.deviceList?.forEach {deviceOnline->
                        if (deviceOnline.onlineState==1){
                            cargoTypeInfo?.deviceExtList?.forEach {
                                if(deviceOnline.deviceNo==it.deviceNo){
                                    cotton.add(it)
                                }
                            }
                        }
                    }
                }
                typeStr="10"
                cargoType="11"
            }
            else->return
        }
        Timber.d("needUserList=$cotton")
        // The three extras are read by key, so "type", "cargoType" and "cotton" must match what
        // the target activity reads. The parcelable list requires DeviceCargo to be Parcelable.
        startActivity(Intent(this,CottonBatchControlActivity::class.java).apply {
            putExtra("type",typeStr)
            putExtra("cargoType",cargoType)
            putParcelableArrayListExtra("cotton",ArrayList(cotton))
        })
    }

    /**
     * Collects greenhouseId values in list order, keeping nulls, and sends them as one batch
     * request.
     */
    private fun loadCargoTypeForGreenHouses(greenHouseInfos:List<GreenHouseInfo>){
        val greenhouseIds = mutableListOf<Int?>()
       greenHouseInfos.forEach {
           greenhouseIds.add(it.greenhouseId)
       }
        requestCargoType(greenhouseIds)
    }

    /**
     * Loads the greenhouse list for the current user, with a null userId if AppState has no user.
     * Success and failure both stop the refresh spinner.
     */
    private fun loadGreenHouses(){
        EasyHttp.get(this)
            .api(GreenHouseListApi().apply { userId = AppState.userInfo?.userId })
            .request(object : HttpCallback<HttpData<List<GreenHouseInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<GreenHouseInfo>>) {
                    binding.refresh.finishRefresh()
                    // An empty result returns before setGreenHouses, so greenHouses is cleared
                    // and cargo types keep their previous values.
                    if (result.data.isEmpty()){
                        greenHouses.clear()
                        greenHouseAdapter.setList(null)
                        greenHouseAdapter.setEmptyView(R.layout.layout_empty_view)
                        toast("找不到大棚信息")
                    }else{
                        setGreenHouses(result.data)
                    }
                }

                override fun onFail(e: Exception?) {
                    binding.refresh.finishRefresh()
                    // A null exception or a null message is shown as the text "null".
                    toast(e?.message.toString())
                }
            })


    }


    /**
     * Posts the id list as the JSON body. A success passes its data straight to setCargoTypes,
     * which also accepts null.
     */
    private fun requestCargoType(ids:List<Int?>){
        EasyHttp.post(this)
            .api(GetBatchCargoTypeApi())
            .body(JsonBody(ids))
            .request(object :HttpCallback<HttpData<CargoTypeInfo>>(this){
                override fun onSucceed(result: HttpData<CargoTypeInfo>) {
                    setCargoTypes(result.data)
                }

                override fun onFail(e: Exception?) {
                    binding.refresh.finishRefresh()
                    toast(e?.message.toString())
                }

            })

    }

    /**
     * Before the rows are drawn, each device that DeviceManager knows has its state and
     * onlineState replaced by the cached live values, so selection checks use current online
     * status. Devices unknown to DeviceManager keep the server's values.
     */
    private fun setGreenHouses(list: List<GreenHouseInfo>){
        greenHouses= list.toMutableList()
        list.forEach {greenHouse->
            greenHouse.deviceList?.forEach {
                val device= DeviceManager.getDevice(it.deviceNo)
                if (device!=null){
                    it.state=device.state
                    it.onlineState=if (device.isOnline()) 1 else 0
                }
            }
        }
        greenHouseAdapter.setList(list)
        // The category request starts only after the list is set, so the grid follows the
        // greenhouses just loaded.
        loadCargoTypeForGreenHouses(list)
    }

    /**
     * Adds one button per non-empty device list, always in the fixed order of codes 1 to 11. The
     * fan list can give two buttons: for example, fans with fansType values [1, 1] give only code
     * 2, while [1, 2] give codes 2 and 3. A null typeInfo produces an empty grid.
     */
    private fun setCargoTypes(typeInfo:CargoTypeInfo?){

        if (typeInfo!=null){
            cargoTypeInfo=typeInfo
        }
        val types= mutableListOf<BatchTypeItem>()
        types.clear()
        typeInfo?.apply {
            if (deviceQuiltList.isNotNullOrEmpty()){
                types.add(BatchTypeItem(1,"棉被"))
            }

            if(deviceFansList.isNotNullOrEmpty()){

                // Parsed as (count ?: 0) > 0, so a null fan list counts as zero.
                if (deviceFansList?.count { it.fansType==1 }?:0>0){
                    types.add(BatchTypeItem(2,"上风口"))
                }
                if (deviceFansList?.count { it.fansType==2 }?:0>0){
                    types.add(BatchTypeItem(3,"下风口"))
                }
            }

            if(deviceWaterList.isNotNullOrEmpty()){
                types.add(BatchTypeItem(4,"灌溉"))
            }

            if(deviceLightList.isNotNullOrEmpty()){
                types.add(BatchTypeItem(5,"补光"))
            }

            if(deviceHeatList.isNotNullOrEmpty()){
                types.add(BatchTypeItem(6,"加热"))
            }

            if(deviceIrrigateList.isNotNullOrEmpty()){
                types.add(BatchTypeItem(7,"灌溉"))
            }

            if(deviceVentilateList.isNotNullOrEmpty()){
                types.add(BatchTypeItem(8,"通风"))
            }

            if(deviceDripList.isNotNullOrEmpty()){
                types.add(BatchTypeItem(9,"滴灌"))
            }

            if(deviceSprayList.isNotNullOrEmpty()){
                types.add(BatchTypeItem(10,"打药"))
            }
            if(deviceExtList.isNotNullOrEmpty()){
                types.add(BatchTypeItem(11,"扩展"))
            }
        }
        cargoTypeAdapter.setList(types)
    }

    /**
     * True only for a non-null collection with at least one element.
     */
    private fun Collection<*>?.isNotNullOrEmpty():Boolean{
        if (this!=null&&this.isNotEmpty()){
            return true
        }
        return false
    }

    /**
     * When the GroupId extra is missing, the method returns before it attaches adapters, click
     * handlers, the DeviceManager listener or the MQTT observer.
     */
    override fun initView() {
        groupId = intent.getIntExtra("GroupId", -1)
        if (groupId == -1) {
            toast("大棚信息错误")
            return
        }
        binding.recycler.layoutManager=linearLayoutManager
        binding.recycler.adapter = greenHouseAdapter
        binding.refresh.setOnRefreshListener(this)

        // Needed by setDiffNewData in the client/get handler.
        greenHouseAdapter.setDiffCallback(GreenHouseDiffCallback())

        binding.typeList.layoutManager=gridLayoutManager
        binding.typeList.setAdapter(cargoTypeAdapter)
        cargoTypeAdapter.addChildClickViewIds(R.id.ll_root)

        // position indexes cargoTypeAdapter.data, which setCargoTypes replaces as a whole.
        cargoTypeAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            val typeItem = cargoTypeAdapter.data[position]
            openCargoControl(typeItem)
        }

        greenHouseAdapter.addChildClickViewIds(R.id.ll_root)
        // A tap toggles isChoose only if at least one device in that greenhouse has onlineState 1;
        // otherwise a toast is shown and the choice stays unchanged.
        greenHouseAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.ll_root->{
                    val greenHouseInfo=greenHouseAdapter.data[position]
                    var isHasOnLineDevice=false
                    val deviceList=greenHouseInfo.deviceList
                        deviceList?.forEach {
                            if (it.onlineState==1){
                                isHasOnLineDevice=true
                            }
                        }
                    if (!isHasOnLineDevice){
                        toast("大棚没有可在线设备无法使用")
                    }else{
                        greenHouseInfo.isChoose=!greenHouseInfo.isChoose
                        // The payload is PAYLOAD_CHECK after a choice toggle, PAYLOAD_STATE after device
                        // state changes and PAYLOAD_SENSOR after sensor values.
                        greenHouseAdapter.notifyItemChanged(position, BatchControlGreenHouseAdapter.PAYLOAD_CHECK)
                    }
                }
            }
        }

            // 注册设备上下线监听和 MQTT 消息观察
            DeviceManager.setOnDeviceOnLineChangeListener(this)
            // The observer is tied to this activity's lifecycle. The DeviceManager listener is
            // not, and is removed in onDestroy.
            MqttManager.getInstance(application).viewModel.topicMessage.observe(this) {
                // Messages that arrive before a non-empty list has loaded are only logged.
                if (greenHouses.isEmpty()){
                    Timber.d("大棚列表为空")
                }else{
                    when (it.topic) {
                        "client/get" -> {
                            // Handles state messages: it reads deviceNo and the "get" object, then
                            // updates every greenhouse that contains that device. Any parse error
                            // ends up in the catch below and drops the whole message.
                            try {
                                val json = Json.parseToJsonElement(it.message)
                                val mqttDeviceSN =
                                    json.jsonObject["deviceNo"]?.jsonPrimitive?.content
                                val rtc =
                                    json.jsonObject["get"]?.jsonObject
                                greenHouses.forEachIndexed { index, greenHouseInfo ->
                                    var isInclude=false
                                    greenHouseInfo.deviceList?.forEach {
                                        if (it.deviceNo==mqttDeviceSN){
                                            isInclude=true
                                        }
                                    }
                                    if (isInclude){
                                        // A missing key, "N/A" or non-numeric text all become -1.
                                        // State is 3 when both values are 0, and 2 when "0x 51" is
                                        // 0 and "0x 50" is 1. Every other combination, including
                                        // -1, gives 1. For example, "0x 51" = "0" with "0x 50" =
                                        // "N/A" gives state 1.
                                        val localManual =
                                            rtc?.get("0x 50")?.jsonPrimitive?.content?.takeIf { value -> value != "N/A" }
                                        val isLocal = localManual?.toIntOrNull() ?: -1

                                        val remoteManual =
                                            rtc?.get("0x 51")?.jsonPrimitive?.content?.takeIf { value -> value != "N/A" }
                                        val isRemote = remoteManual?.toIntOrNull() ?: -1
                                        // The !! cannot fail here, because isInclude is only true
                                        // after iterating a non-null deviceList.
                                        val old=greenHouseInfo.deviceList!!.find {device-> mqttDeviceSN==device.deviceNo}
                                        Timber.d("find old $old")
                                        old?.let {
                                            // Receiving a state message for a device is enough to
                                            // mark it online.
                                            it.onlineState=1
                                        }

                                        //更新本地数据
                                        old?.let {
                                            val state= if (isRemote==0&&isLocal==0){
                                                3
                                            }else if (isRemote==0&&isLocal==1){
                                                2
                                            } else{
                                                1
                                            }
                                            it.state=state
                                        }
                                        greenHouses[index]=greenHouseInfo
                                        Timber.d("find new $old")
                                        Timber.d("mqttDeviceSN=$mqttDeviceSN isLocal=$isLocal isRemote=$isRemote")
                                        Timber.d("greenhouse"+greenHouseInfo.deviceList?.getOrNull(index))
                                    }
                                    // This runs for every row, whether or not it contains the
                                    // device.
                                    greenHouseAdapter.notifyItemChanged(index,BatchControlGreenHouseAdapter.PAYLOAD_STATE)
                                }
                                Timber.d("after = ${greenHouses[0]}")
                                // greenHouses holds the objects that were just changed in place,
                                // and the diff uses GreenHouseDiffCallback.
                                greenHouseAdapter.setDiffNewData(greenHouses)
                            } catch (e: Exception) {
                                Timber.d("mqtt解析失败${e.message}")
                            }
                        }
                        "client/get/Sensor" -> {
                            try {
                                val json = Json.parseToJsonElement(it.message)
                                val mqttDeviceSN =
                                    json.jsonObject["deviceNo"]?.jsonPrimitive?.content
                                val sensors =
                                    json.jsonObject["get"]?.jsonObject
                                greenHouses.forEachIndexed { index, greenHouseInfo ->
                                    var isInclude=false
                                    greenHouseInfo.deviceList?.forEach {
                                        if (it.deviceNo==mqttDeviceSN){
                                            isInclude=true
                                        }
                                    }
                                    if (isInclude){
                                        greenHouseInfo.senserList?.forEach {
                                            val temp = sensors?.get(it.variableAddress)?.jsonPrimitive?.content
                                                ?.takeIf { value -> value != "N/A" }
                                            it.variableValue = (temp?.toFloat()?.toInt()).toString()
                                        }
                                        greenHouses[index]=greenHouseInfo
                                        Timber.d("item sensor $greenHouseInfo")
                                    }
                                    greenHouseAdapter.notifyItemChanged(index,BatchControlGreenHouseAdapter.PAYLOAD_SENSOR)
                                }

                            } catch (e: Exception) {
                                Timber.d("mqtt解析失败${e.message}")
                            }
                        }
                        else -> {
                            // 不处理
                        }
                    }
                }
            }

    }

    /**
     * Starting the refresh calls onRefresh, which performs the first load.
     */
    override fun initData() {
        binding.refresh.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
            loadGreenHouses()
    }

    /**
     * DeviceManager may call this from another thread, and the update touches adapter rows, so it
     * is posted to the UI thread.
     */
    override fun notify(deviceSn: String) {
       runOnUiThread {
         updateDeviceState(deviceSn)
       }
    }



    /**
     * For each greenhouse containing the device, copies DeviceManager's current online flag as 1
     * or 0 and its state into the first matching device. It then refreshes every row with
     * PAYLOAD_STATE.
     */
    private fun updateDeviceState(currentDeviceSn:String){
        greenHouses.forEachIndexed { i, greenHouse ->
            if (greenHouse.deviceList?.firstOrNull{it.deviceNo==currentDeviceSn}!=null){
                val device=greenHouse.deviceList?.find { it.deviceNo==currentDeviceSn }
                device?.onlineState = DeviceManager.getDevice(currentDeviceSn).isOnline().let {
                        if (it) 1 else 0
                }
                device?.state = DeviceManager.getDevice(currentDeviceSn).state
            }
            greenHouseAdapter.notifyItemChanged(i,BatchControlGreenHouseAdapter.PAYLOAD_STATE)
        }

    }

    /**
     * Applies the new allChosen value to each greenhouse that has a device with onlineState other
     * than 0. This test differs from the tap handler, which requires exactly 1. Each greenhouse
     * without such a device shows the toast once per click and keeps its previous choice.
     */
    override fun onTitleBarRightClick(titleBar: TitleBar?) {
        allChosen=!allChosen
        greenHouseAdapter.data.forEachIndexed { index, greenHouseInfo ->
            val deviceList=greenHouseInfo.deviceList.orEmpty()
            var isHasOnLineDevice=false
            deviceList.forEach {
                if (it.onlineState!=0){
                    isHasOnLineDevice=true
                }
            }
            if (!isHasOnLineDevice){
                toast("选择中的大棚,没有可操作的在线设备!!")

            }else{
                greenHouseInfo.isChoose=allChosen
                greenHouseAdapter.notifyItemChanged(index, BatchControlGreenHouseAdapter.PAYLOAD_CHECK)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity from DeviceManager so that notify no longer reaches it after
        // destruction.
        DeviceManager.removeDeviceOnLineChangeListener(this)
    }
}
