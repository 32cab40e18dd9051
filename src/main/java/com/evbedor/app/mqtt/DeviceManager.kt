/*
 * Keeps an in-memory table of device states keyed by device id and tells registered NotificationUI
 * listeners whenever an entry changes. MQTT messages enter through detectDevice and are parsed on
 * a background executor. A "client/get" message refreshes a device's run status, motion flags,
 * currents and six CargoInfo records, while a "client/get/msg" message is shown on the top
 * BaseActivity. A dedicated HandlerThread runs two self-rescheduling loops every six seconds: one
 * marks devices offline after 30 seconds without an update, the other sends a pull command for
 * each device whose version is at least 3. addDevice seeds entries and can start the pull loop,
 * and getDevice expects the id to be present already.
 */
package com.evbedor.app.mqtt

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.hjq.gson.factory.GsonFactory
import com.evbedor.app.http.api.MessageInfoData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.adapter.BaseActivity
import app.citycode.ActivityStack
import app.citycode.BackgroundExecutor
import app.common.parseSuffixInt
import com.orhanobut.logger.Logger

/**
 * 单例 设备状态 管理
 */
object DeviceManager {
    /**
     * Period in milliseconds of the offline-check loop; FETCH_DELAY_TIME sets the pull loop's
     * period separately.
     */
    private const val DELAY_TIME = 6000L
    private const val TAG = "DeviceManager"

    /**
     * CopyOnWriteArraySet lets the notify loops on the handler thread and executor threads iterate
     * a snapshot while listeners are added or removed elsewhere; adding the same listener twice
     * keeps one copy.
     */
    private val listeners: MutableSet<NotificationUI> = CopyOnWriteArraySet()

    /**
     * One instance per device stays in deviceStateMap and is changed in place by
     * upDateDeviceState, addDevice and the offline check, so a caller holding it sees later
     * updates; timestamp is what the 30 second offline check measures against.
     */
    class DeviceState(
        val deviceId: String,
        var isOnline: Boolean,
        var timestamp: Long = System.currentTimeMillis()
    ) {

        var version:Int? = 0
        // Holds the status computed in detectDeviceBody (1 run, 2 stop, 3 offline, 0 any other
        // register combination); the offline check also writes 3.
        var state:Int=0
        var down1Current:Float?=0f
        var down2Current:Float?=0f
        var cottonMoving:Boolean=false
        var windMoving:Boolean=false
        // Stays null until the first client/get message for this device, after which it always
        // holds six entries with cargoId 1 through 6.
        var cargoInfoList: List<CargoInfo>?=null

        // cargoInfoList and cottonXWLQ values are not part of this text.
        override fun toString(): String {
            return "DeviceState(deviceId='$deviceId', isOnline=$isOnline, timestamp=$timestamp, version=$version, state=$state, cottonMoving=$cottonMoving, windMoving=$windMoving, down1OK=$down1Current, down2OK=$down2Current)"
        }

        // The property isOnline already compiles to a JVM getter named isOnline(), so this
        // function gets the JVM name isOnlineOf to avoid a signature clash; both read the same
        // field.
        @JvmName("isOnlineOf")
        fun isOnline(): Boolean = isOnline
    }

    /**
     * The count fields come from integer registers and current from a float register; an absent,
     * "N/A" or non-numeric register becomes 0.
     */
    data class CargoInfo(
        val cargoId: Int,
        val upIng: Int,
        val upOk: Int,
        val downIng: Int,
        val downOk: Int,
        val current:Float
    ){
        /**
         * Only cargoId 1 and 2 get this set from registers; the other four keep 0.
         */
        var cottonXWLQ:Int = 0 //0表示正常 1表示异常，有纱线
        override fun toString(): String {
            return "CargoInfo(cargoId=$cargoId, upIng=$upIng, upOk=$upOk, downIng=$downIng, downOk=$downOk, current=$current)"
        }
    }
    private const val LOOPER_CHECK_DEVICE_ONLINE_STATE = 1
    private const val FETCH_DEVICE_INFO = 2
    private const val FETCH_DELAY_TIME = 6000L // 间隔6秒
    /**
     * Started in init and never quit here, so both loops live as long as the process and all
     * handleMessage work runs one message at a time on this thread.
     */
    private val handlerThread = HandlerThread("DeviceManagerHandlerThread")
    private var handler:Handler
    init {
        handlerThread.start()
        // 创建处理器
        handler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                when(msg.what){
                    LOOPER_CHECK_DEVICE_ONLINE_STATE->{
                        // 超过30秒 没有收到心跳包 认为设备离线
                        if (deviceStateMap.isNotEmpty()) {
                            // ConcurrentHashMap iteration is weakly consistent: entries added or
                            // removed while looping may or may not be visited, and no exception is
                            // thrown.
                            for ((deviceId, state) in deviceStateMap) {
                                val timeSinceLastBeat = System.currentTimeMillis() - state.timestamp
                                // Example: a timestamp 31 s old marks the device offline with
                                // state 3. The timestamp is not refreshed here, so a stale device
                                // is logged and notified again on every 6 s tick until a new
                                // update arrives.
                                if (timeSinceLastBeat > 30000) {
                                    state.isOnline = false
                                    state.state=3 //设备离线
                                    Logger.d( "DeviceManager 通知离线= ${state.deviceId} = ${state}")
                                    for (listener in listeners) {
                                        listener.notify(state.deviceId)
                                    }
                                }
                            }
                        }
                        // Reschedules itself; the single message posted at the end of init is what
                        // starts this chain.
                        sendEmptyMessageDelayed(LOOPER_CHECK_DEVICE_ONLINE_STATE, DELAY_TIME)
                    }
                    FETCH_DEVICE_INFO -> {
                        // addDevice posts FETCH_DEVICE_INFO for each new device with version 3 or
                        // more; dropping pending copies first keeps a single 6 s chain instead of
                        // one chain per call.
                        removeMessages(FETCH_DEVICE_INFO)
                        if (deviceStateMap.isNotEmpty()) {
                            for ((deviceId, state) in deviceStateMap) {
                                // Devices created from MQTT messages keep version 0, so only
                                // devices registered through addDevice with version 3 or more are
                                // polled.
                                if((state.version!! >=3)){
                                    sendCMDMessage(state.deviceId)
                                }
                            }
                        }
                        sendEmptyMessageDelayed(FETCH_DEVICE_INFO, FETCH_DELAY_TIME)
                    }
                }
            }
        }
        handler.sendEmptyMessage(LOOPER_CHECK_DEVICE_ONLINE_STATE)
    }

    private val deviceStateMap: ConcurrentHashMap<String, DeviceState> = ConcurrentHashMap()

    /**
     * These helpers return null when the object is null or the key is absent, and treat the text
     * "N/A" as missing; jsonPrimitive throws for an object or array value, which the catch in
     * detectDeviceBody absorbs.
     */
    private fun JsonObject?.getNumberString(key: String): String? {
        val jsonElement = this?.get(key) ?: return null
        return jsonElement.jsonPrimitive.content.takeIf { it != "N/A" }
    }

    /**
     * contentOrNull turns a JSON null into null, whereas the other helpers yield the text "null";
     * toIntOrNull and toFloatOrNull reject that text too, so the caller's default applies either
     * way.
     */
    private fun JsonObject?.getNumberString2(key: String): String? {
        val jsonElement = this?.get(key) ?: return null
        return jsonElement.jsonPrimitive.contentOrNull.let {
            if (it != null && it != "N/A") it
            else null
        }
    }

    private fun JsonObject?.getNumberStringInt(key: String): String? {
        val jsonElement = this?.get(key) ?: return null
        return jsonElement.jsonPrimitive.content.takeIf { it != "N/A" }
    }
    private fun JsonObject?.getNumberStringFloat(key: String): String? {
        val jsonElement = this?.get(key) ?: return null
        return jsonElement.jsonPrimitive.content.takeIf { it != "N/A" }
    }
    /**
     * Any parse error aborts the whole message before upDateDeviceState and is only logged, so a
     * malformed message leaves deviceStateMap unchanged.
     */
    private fun detectDeviceBody(topicMsg: MqttViewModel.Message) {
        try {
            val cargoInfos:MutableList<CargoInfo> = mutableListOf()
            Logger.d("execute Topic")
            val deviceSn: String?
            if(topicMsg.topic == "client/get"){
                val json = Json.parseToJsonElement(topicMsg.message)
                deviceSn = json.jsonObject["deviceNo"]?.jsonPrimitive?.content
                val registers: JsonObject? = json.jsonObject["get"]?.jsonObject

                // An absent, "N/A" or non-numeric register gives -1, which matches none of the
                // pairs below and ends as status 0.
                val cargoStopBit=registers?.getNumberString("0x 50")?.toIntOrNull()?:-1
                val cargoRunBit=registers?.getNumberString("0x 51")?.toIntOrNull()?:-1

                // Example: run 1 with stop 0 gives 1, run 1 with stop 1 gives 0, and a missing run
                // register gives 0.
                val deviceRunStatus = if(cargoRunBit==1&&cargoStopBit==0){
                    //运行
                    1
                }else if(cargoRunBit==0&&cargoStopBit==1){
                    //停止
                    2
                }else if(cargoRunBit==0&&cargoStopBit==0){
                    //离线
                    3
                }else{
                    0
                }
                Logger.d("deviceSN=$deviceSn,state =$deviceRunStatus")

                //上1统计信息
                val cargo1UpIng = registers?.getNumberStringInt("0x 9")?.toIntOrNull()?:0
                val cargo1UpOk = registers?.getNumberStringInt("0x 10")?.toIntOrNull()?:0
                val cargo1DownIng = registers?.getNumberStringInt("0x 15")?.toIntOrNull()?:0
                val cargo1DownOk = registers?.getNumberStringInt("0x 16")?.toIntOrNull()?:0
                val cargo1Current = registers?.getNumberStringFloat("4x 1150")?.toFloatOrNull()?:0f //上1电流
                // The mask below keeps only bit 0 of the OR: values 2 and 0 give 0, while 0 and 1
                // give 1.
                val xwlqBit1=registers?.getNumberStringInt("0x 23")?.toIntOrNull() ?: 0
                val xwlqBit2=registers?.getNumberStringInt("0x 24")?.toIntOrNull() ?: 0
               val cargoInfo1 = CargoInfo(1, cargo1UpIng, cargo1DownIng, cargo1UpOk, cargo1DownOk,cargo1Current)
                cargoInfo1.cottonXWLQ = (xwlqBit1 or xwlqBit2) and 1 //是否检测到纱 0没检测到纱  1表示检测到纱
                cargoInfos.add(cargoInfo1)

                //上2统计信息
                val cargo2UpIng = registers?.getNumberStringInt("0x 69")?.toIntOrNull() ?: 0
                val cargo2UpOk = registers?.getNumberStringInt("0x 70")?.toIntOrNull() ?: 0
                val cargo2DownIng = registers?.getNumberStringInt("0x 75")?.toIntOrNull() ?: 0
                val cargo2DownOk = registers?.getNumberStringInt("0x 76")?.toIntOrNull() ?: 0
                val cargo2Current = registers?.getNumberStringFloat("4x 1160")?.toFloatOrNull()?:0f //上2电流
                val xwlqBit3=registers?.getNumberStringInt("0x 83")?.toIntOrNull() ?: 0
                val xwlqBit4=registers?.getNumberStringInt("0x 84")?.toIntOrNull() ?: 0
               val cargoInfo2 = CargoInfo(2, cargo2UpIng, cargo2DownIng, cargo2UpOk, cargo2DownOk,cargo2Current)
                cargoInfo2.cottonXWLQ = (xwlqBit3 or xwlqBit4) and 1 //是否检测到纱 0没检测到纱  1表示检测到纱
                cargoInfos.add(cargoInfo2)
                // These re-read the same keys as cargo1UpIng, cargo1UpOk, cargo2UpIng and
                // cargo2UpOk. isNotMoving is true when bit 0 of any of them is set, e.g. 0, 2, 0,
                // 3 ORs to 3, masked to 1, and gives true; it is stored as cottonMoving.
                val bodyBit1=registers?.getNumberStringInt("0x 9")?.toIntOrNull() ?: 0
                val bodyBit2=registers?.getNumberStringInt("0x 10")?.toIntOrNull() ?: 0
                val bodyBit3=registers?.getNumberStringInt("0x 69")?.toIntOrNull() ?: 0
                val bodyBit4=registers?.getNumberStringInt("0x 70")?.toIntOrNull() ?: 0
                val isNotMoving=((bodyBit1 or bodyBit2 or bodyBit3 or bodyBit4) and 1)==1

                val cargo3UpIng = registers?.getNumberStringInt("0x 11")?.toIntOrNull() ?: 0
                val cargo3UpOk = registers?.getNumberStringInt("0x 12")?.toIntOrNull() ?: 0
                val cargo3DownIng = registers?.getNumberStringInt("0x 17")?.toIntOrNull() ?: 0
                val cargo3DownOk = registers?.getNumberStringInt("0x 18")?.toIntOrNull() ?: 0
                // Cargos 3 to 6 read their current through getNumberString2 and never set
                // cottonXWLQ.
                val cargo3Current = registers?.getNumberString2("4x 1152")?.toFloatOrNull()?:0f
                val cargoInfo3 = CargoInfo(3, cargo3UpIng, cargo3DownIng, cargo3UpOk, cargo3DownOk,cargo3Current)
                cargoInfos.add(cargoInfo3)

                val cargo4UpIng = registers?.getNumberStringInt("0x 13")?.toIntOrNull() ?: 0
                val cargo4UpOk = registers?.getNumberStringInt("0x 14")?.toIntOrNull() ?: 0
                val cargo4DownIng = registers?.getNumberStringInt("0x 19")?.toIntOrNull() ?: 0
                val cargo4DownOk = registers?.getNumberStringInt("0x 20")?.toIntOrNull() ?: 0
                val cargo4Current = registers?.getNumberString2("4x 1154")?.toFloatOrNull()?:0f

                val cargoInfo4 = CargoInfo(4, cargo4UpIng, cargo4DownIng, cargo4UpOk, cargo4DownOk,cargo4Current)
                cargoInfos.add(cargoInfo4)

                val cargo5UpIng = registers?.getNumberStringInt("0x 71")?.toIntOrNull() ?: 0
                val cargo5UpOk = registers?.getNumberStringInt("0x 72")?.toIntOrNull() ?: 0

                val cargo5DownIng = registers?.getNumberStringInt("0x 77")?.toIntOrNull() ?: 0
                val cargo5DownOk = registers?.getNumberStringInt("0x 78")?.toIntOrNull() ?: 0
                val cargo5Current = registers?.getNumberString2("4x 1162")?.toFloatOrNull()?:0f

                val cargoInfo5 = CargoInfo(5, cargo5UpIng, cargo5DownIng, cargo5UpOk, cargo5DownOk,cargo5Current)
                cargoInfos.add(cargoInfo5)

                val cargo6UpIng = registers?.getNumberStringInt("0x 73")?.toIntOrNull() ?: 0
                val cargo6UpOk = registers?.getNumberStringInt("0x 74")?.toIntOrNull() ?: 0

                val cargo6DownIng = registers?.getNumberStringInt("0x 79")?.toIntOrNull() ?: 0
                val cargo6DownOk = registers?.getNumberStringInt("0x 80")?.toIntOrNull() ?: 0
                val cargo6Current = registers?.getNumberString2("4x 1164")?.toFloatOrNull()?:0f

                val cargoInfo6 = CargoInfo(6, cargo6UpIng, cargo6DownIng, cargo6UpOk, cargo6DownOk,cargo6Current)
                cargoInfos.add(cargoInfo6)

                // ORs the up counters of cargos 3 to 6 and keeps bit 0, so 4 and 1 give 5, masked
                // to 1, and windMoving becomes true; the extra "and 1" on the next line leaves the
                // value unchanged.
                val bodyBit12 = (cargo3UpIng or cargo3UpOk or cargo4UpIng or cargo4UpOk or cargo5UpIng or cargo5UpOk or cargo6UpIng or cargo6UpOk ) and 1
                val isNoWind = bodyBit12 and 1
                // deviceSn!! throws when deviceNo is absent, and the catch turns that into a
                // logged, dropped message.
                upDateDeviceState(deviceSn!!, deviceRunStatus, isNotMoving, isNoWind==1, cargo1Current,cargo2Current, cargoInfos)
            }else if(topicMsg.topic == "client/get/msg"){
                // The message is shown on the UI thread only when the top activity is a
                // BaseActivity, otherwise it is dropped; topics other than these two are ignored.
                val data = GsonFactory.getSingletonGson().fromJson(topicMsg.message, MessageInfoData::class.java)
                val top = ActivityStack.getInstance().topActivity
                if(top is BaseActivity){
                    top.runOnUiThread {
                        top.showMessageInfo(data)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.d("Exception execute messageArrived error $e")
        }
    }
    /**
     * Sends only while MQTT reports connected and the map is non-empty; otherwise this device is
     * skipped for the tick and tried again 6 s later.
     */
    private fun sendCMDMessage(deviceId: String){
        val mqttManager: MqttManager = MqttManager.getInstance(ActivityStack.getInstance().application)
        val isConnected=mqttManager.isConnected2
        if(isConnected == true && deviceStateMap.isNotEmpty()){
            val jsonObj = "{deviceNo:$deviceId,msgId:${(System.currentTimeMillis().toString().parseSuffixInt())}}"
            SendCMD.sendWithPullTopic(jsonObj)
        }
    }
    /**
     * For a known device every field except version is overwritten, the device is marked online,
     * and the timestamp is refreshed, restarting its 30 s offline window; listeners are notified
     * on every message even if nothing changed.
     */
    private fun upDateDeviceState(
        deviceSn: String,
        state: Int,
        cotton: Boolean,
        windState: Boolean,
        down1OK: Float,
        down2OK: Float,
        cargoList:MutableList<CargoInfo>,
    ) {
        Logger.d("DeviceManager upDateDeviceState 更新设备状态 $deviceSn = ${deviceStateMap[deviceSn]}")
        if (deviceStateMap.containsKey(deviceSn)) {
            val deviceState = deviceStateMap[deviceSn]!!
            deviceState.down1Current = down1OK
            deviceState.down2Current = down2OK
            deviceState.cottonMoving = cotton
            deviceState.windMoving = windState
            deviceState.state = state
            deviceState.isOnline = true
            deviceState.timestamp = System.currentTimeMillis()
            deviceState.cargoInfoList = cargoList
            Logger.d("DeviceManager 通知上线= ${deviceState.deviceId} = ${deviceState}")
            for (listener in listeners) {
                listener.notify(deviceState.deviceId)
            }
        } else {
            // A device first seen through an MQTT message gets version 0, so FETCH_DEVICE_INFO
            // skips it until addDevice sets a version. This path stores cargoInfoList, notifies
            // listeners, and never replaces an entry that addDevice already put.
            val deviceState = DeviceState(deviceSn, true, System.currentTimeMillis())
            deviceState.state=state
            deviceState.cottonMoving=cotton
            deviceState.windMoving=windState
            deviceState.down1Current = down1OK
            deviceState.down2Current = down2OK
            deviceState.cargoInfoList = cargoList
            if (deviceStateMap.putIfAbsent(deviceSn, deviceState) == null) {
                for (listener in listeners) {
                    listener.notify(deviceState.deviceId)
                }
            }
        }
    }
    /**
     * Only onlineState 1 counts as online. An existing entry gets its online flag, timestamp and
     * version updated with no notification and no FETCH_DEVICE_INFO post, so it is polled only if
     * the pull chain is already running. A new entry with version 3 or more posts
     * FETCH_DEVICE_INFO at once.
     */
    fun addDevice(deviceId: String, onlineState: Int=0, version:Int) {
        if (deviceStateMap.containsKey(deviceId)) {
            val t = deviceStateMap[deviceId]
            t?.isOnline = if (onlineState == 1) true else false
            t?.timestamp = System.currentTimeMillis()
            t?.version = version
        } else {
            val state = DeviceState(
                deviceId = deviceId,
                isOnline = if (onlineState == 1) true else false,
                timestamp = System.currentTimeMillis()
            )
            state.version = version
            deviceStateMap[deviceId] = state
            if(version>=3){
                handler.sendEmptyMessage(FETCH_DEVICE_INFO)
            }
            Logger.d("DeviceManager 初始化设备状态 $deviceId = ${deviceStateMap[deviceId]}")
        }
    }
    /**
     * Returns immediately; parsing and listener notification happen later on an executor thread.
     */
    fun detectDevice(msg: MqttViewModel.Message){
        BackgroundExecutor.getExecutor().execute{ detectDeviceBody(msg)}
    }
    /**
     * Precondition: the id must already be in the map, otherwise !! throws a NullPointerException.
     */
    fun getDevice(deviceId: String): DeviceState {
        return deviceStateMap[deviceId]!!
    }
    fun getDeviceMapSize()=deviceStateMap.size
    /**
     * Both handler loops keep running after this; with an empty map they only reschedule
     * themselves.
     */
    fun removeAllDevice() {
        deviceStateMap.clear()
    }
    /**
     * notify is called from the handler thread (offline check) or an executor thread (updates),
     * not from the UI thread.
     */
    interface NotificationUI {
        fun notify(deviceSn: String)
    }

    /**
     * Removing a listener that was never added leaves the set unchanged.
     */
    fun removeDeviceOnLineChangeListener(listener: NotificationUI){
        if(listeners.contains(listener)){
            listeners.remove(listener)
        }
    }
    fun setOnDeviceOnLineChangeListener(listener: NotificationUI) {
        listeners.add(listener)
    }
}
