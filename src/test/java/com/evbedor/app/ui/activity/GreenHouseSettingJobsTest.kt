/*
 * Drives the greenhouse setting screens under Robolectric as a logged-in user, answering their
 * HTTP calls with canned JSON and checking both what they show and the request bodies or queries
 * they send. Each test registers a reply with server.answer before it builds the screen that
 * fetches it, and builds activities with open. It follows launched intents through started and
 * waits on runUntil for asynchronous updates. Where a screen needs live device data, publishUntil
 * connects the app's MQTT client and publishes device messages through broker until the view shows
 * them, then disconnects. Devices learned during a test are cleared after it.
 */
package com.evbedor.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J13, J14, J20: a greenhouse's settings, its outputs and sensors, and sensor calibration. */
@Config(qualifiers = "h1600dp") // a tall screen: the lists sit below the labelled rows and tiles
class GreenHouseSettingJobsTest : StandInTest() {

    /**
     * A getter, so each access asks Robolectric for the current application instead of holding one
     * from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        // Set before each test, so every activity built below starts with this login state: user 7
        // and a bearer token.
        AppState.isLogin = true
        AppState.token = "Bearer abc"
        AppState.userInfo = UserInfo(phonenumber = "13800000007", userId = 7)
    }

    /** The devices reported here go, as other tests expect none. */
    @After
    fun forgetDevices() = DeviceManager.removeAllDevice()

    /**
     * setup() takes the activity through create, start and resume to visible before get() returns
     * it; with the default empty Intent the screen gets no extras.
     */
    private inline fun <reified A : Activity> open(intent: Intent = Intent()): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** Types [text] into the one input of the shown DialogX input dialog and confirms it. */
    private fun answerInput(activity: Activity, text: String) {
        val root = activity.window.decorView
        // A depth-first search that checks a view before its children, in child order, and returns
        // the first EditText found, or null when the tree has none.
        fun input(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { input(group.getChildAt(it)) } }
        // The dialog appears asynchronously, so this waits until an input exists under the
        // activity's decor view before typing into it.
        runUntil { input(root) != null }
        input(root)!!.setText(text)
        clickText(root, "确定")
    }

    /** Publishes [topic] messages as a device until [shown] holds on the connected app. */
    private fun publishUntil(topic: String, payload: String, shown: () -> Boolean) {
        val mqtt = MqttManager.getInstance(app)
        mqtt.connectServer()
        try {
            // Counts only polls made while connected, because the && stops before tries++ whenever
            // isConnected2 is not true.
            var tries = 0
            runUntil {
                // Publishes on the first connected poll and then on every twentieth (tries 0, 20,
                // 40 …), so a message the app misses is sent again later while most polls send
                // nothing.
                if (mqtt.isConnected2 == true && tries++ % 20 == 0) broker.publish(topic, payload)
                shown()
            }
        } finally {
            // In finally, so the connection closes even when runUntil fails and the next test
            // starts without it.
            disconnectMqtt()
        }
    }

    @Test
    fun J13_greenHouseAndDeviceSettings() {
        // Both devices have empty cargo lists, and only SN1 is later given a live state over MQTT.
        server.answer("app/deviceBus/greenhouse/detail", """{"code":200,"msg":"ok","data":{"greenhouseId":1,"greenhouseName":"一号棚","deptId":5,
            "deviceList":[{"deviceId":31,"deviceName":"主控","deviceNo":"SN1","generation":2,"deviceTypeName":"柜","cargoList":[]},
                          {"deviceId":32,"deviceName":"副控","deviceNo":"SN2","generation":2,"deviceTypeName":"柜","cargoList":[]}]}}""")
        val settings = open<UserGreenHouseSettingActivity>(Intent().putExtra("GreenHouseId", 1))
        val root = settings.window.decorView
        // The page shows its syncing label before any device message arrives; the next line sends
        // SN1's state and waits for the remote label instead.
        runUntil { texts(root).containsAll(listOf("一号棚", "主控", "副控", "同步中")) }
        publishUntil("client/get", """{"deviceNo":"SN1","get":{"0x 50":0,"0x 51":1}}""") { texts(root).contains("远程") }

        // two devices: the device info asks which one
        settings.findViewById<View>(R.id.ll_device_info).performClick()
        // Picking SN2 in the menu dialog launches device info for the second device, so the intent
        // carries deviceId 32, not 31.
        clickText(dialogWith(R.id.tv_menu_cancel).window!!.decorView, "SN2")
        val info = started(settings, DeviceInfoActivity::class.java)
        assertEquals(32, info.getIntExtra("deviceId", 0))
        // Registered before open builds DeviceInfoActivity; started only reads the launched
        // intent, so that screen has made no request yet.
        server.answer("app/deviceBus/device/hardware/32", """{"code":200,"msg":"ok","data":{"deviceId":32,"id":1,
            "physicalAddress":"00:1A:2B","hardwareModel":"PF-2","networkMode":"4G","serialNumber":"SN2","firmwareVersion":"3.1"}}""")
        val device = open<DeviceInfoActivity>(info)
        runUntil { texts(device.window.decorView).containsAll(listOf("00:1A:2B", "PF-2", "4G", "SN2", "3.1")) }

        // vents: the longest run time and the direction each goes back to
        settings.findViewById<View>(R.id.ll_air_time_setting).performClick()
        server.answer("operation/getFansResetVariable/1", """{"code":200,"msg":"ok","data":[{"cargoCustomName":"东风口","cargoId":8,
            "cargoName":"风口1","deviceName":"主控","deviceNo":"SN1","deviceType":1,"id":31,"fansVariableInfoList":[
            {"variableAddress":"4x MaxTime1","variableId":1,"variableName":"最大","variableType":1,"variableValue":"600"},
            {"variableAddress":"4x CurrentTime1","variableId":2,"variableName":"当前","variableType":1,"variableValue":"0"}]}]}""")
        val times = open<FanWindTimeSettingActivity>(started(settings, FanWindTimeSettingActivity::class.java))
        // The maximum time of 600 from the server is shown as 60, a factor of ten that the save
        // below reverses.
        runUntil { texts(times.window.decorView).containsAll(listOf("东风口", "60")) }
        rowWith(times.window.decorView, "东风口").findViewById<View>(R.id.ll_max).performClick()
        // Typing 90 into the max-time dialog makes the row show 90, and saving sends it as
        // timeVariableValue 900.
        answerInput(times, "90")
        runUntil { texts(times.window.decorView).contains("90") }
        // fm_2 picks the reset direction that the save sends as operate 2.
        rowWith(times.window.decorView, "东风口").findViewById<View>(R.id.fm_2).performClick()
        server.answer("operation/deviceReset", """{"code":200,"msg":"ok"}""")
        times.getTitleBar()!!.rightView.performClick()
        runUntil { times.isFinishing }
        // deviceId 31 in the body comes from the reply's "id":31, because the vent entry has no
        // deviceId field.
        assertEquals("""[{"cargoId":8,"cargoName":"风口1","deviceId":31,"deviceNo":"SN1","deviceType":1,"operate":2,"timeVariableValue":"900"}]""",
            server.requests.last { it.path == "operation/deviceReset" }.body)

        // vents: upper or lower
        settings.findViewById<View>(R.id.ll_air_window_type_setting).performClick()
        // The wait below expects fansType 0 to show as unset and 1 as the upper vent; cargo 81 is
        // changed and cargo 82 is left alone.
        server.answer("app/deviceBus/fans/cargo/list/1", """{"code":200,"msg":"ok","data":[{"deviceId":31,"deviceName":"主控","deviceNo":"SN1",
            "fansCargoList":[{"cargoConfigId":81,"cargoId":8,"cargoName":"风口1","fansType":0},{"cargoConfigId":82,"cargoId":9,"cargoName":"风口2","fansType":1}]}]}""")
        val types = open<FanWindTypeSettingActivity>(started(settings, FanWindTypeSettingActivity::class.java))
        runUntil { texts(types.window.decorView).containsAll(listOf("风口1", "未设置", "上风口")) }
        clickText(types.window.decorView, "未设置")
        runUntil { texts(types.window.decorView).contains("下风口") }
        // Choosing the lower vent for cargo 81 is saved as fansType 2, while 82 keeps its 1.
        clickText(types.window.decorView, "下风口")
        server.answer("app/deviceBus/fans/cargo/update", """{"code":200,"msg":"ok"}""")
        types.getTitleBar()!!.rightView.performClick()
        runUntil { types.isFinishing }
        // Both cargo configs are sent, changed or not, in list order.
        assertEquals("""[{"cargoConfigId":81,"fansType":2},{"cargoConfigId":82,"fansType":1}]""",
            server.requests.last { it.path == "app/deviceBus/fans/cargo/update" }.body)
    }

    @Test
    fun aGreenHouseWithoutADeviceListOpensItsSettings() {
        // With no deviceList in the detail, the device info row only toasts, while the other rows
        // still open their screens.
        server.answer("app/deviceBus/greenhouse/detail", """{"code":200,"msg":"ok","data":{"greenhouseId":2,"greenhouseName":"二号棚","deptId":5}}""")
        val settings = open<UserGreenHouseSettingActivity>(Intent().putExtra("GreenHouseId", 2))
        runUntil { texts(settings.window.decorView).contains("二号棚") }
        settings.findViewById<View>(R.id.ll_device_info).performClick()
        assertTrue(toasted("没有设备信息"))
        settings.findViewById<View>(R.id.ll_temp_warning_setting).performClick()
        // The warning screen receives the same GreenHouseId, 2, that the settings page was opened
        // with.
        assertEquals(2, started(settings, SmartWarningCurrentPlanActivity::class.java).getIntExtra("GreenHouseId", 0))
    }

    @Test
    fun aDeviceModelIsChosenBeforeItIsSet() {
        val model = open<SetDeviceModelActivity>(Intent().putExtra("deviceSN", "device_SN1"))
        model.findViewById<View>(R.id.btn_set).performClick()
        // Pressing set before a mode is chosen only toasts.
        assertTrue(toasted("请选择设备模式"))
        model.findViewById<View>(R.id.ll_model).performClick()
        clickText(model.window.decorView, "两面四风")
        server.answer("operation/setDeviceModel", """{"code":200,"msg":"ok","data":true}""")
        model.findViewById<View>(R.id.btn_set).performClick()
        runUntil { toasted("true") }
        // last() takes the newest request of any path, so it must be the model request; the chosen
        // mode goes in the query as deviceModel=511, beside the device number from the intent.
        assertEquals("deviceNo=device_SN1&deviceModel=511", server.requests.last().query)

        val spray = open<SetWalkingSprayModelActivity>(Intent().putExtra("deviceSN", "device_SN3"))
        server.answer("operation/frequencyConverterSetup", """{"code":200,"msg":"ok","data":true}""")
        spray.findViewById<View>(R.id.btn_set).performClick()
        runUntil { server.requests.any { it.path == "operation/frequencyConverterSetup" } }
        // The spray screen needs no choice: set sends only deviceNo, taken from the deviceSN
        // extra.
        assertEquals("deviceNo=device_SN3", server.requests.last().query)
    }

    @Test
    fun J14_outputsAndSensorsShown() {
        AppState.trialActive = true // installer mode: outputs are chosen and sorted
        server.answer("app/deviceBus/greenhouse/detail", """{"code":200,"msg":"ok","data":{"greenhouseId":1,"greenhouseName":"一号棚",
            "deviceList":[{"deviceId":31,"deviceName":"主控","deviceNo":"SN1","generation":2,"deviceTypeName":"柜","cargoList":[]}]}}""")
        val devices = open<GreenHouseDeviceSettingActivity>(Intent().putExtra("GreenHouseId", 1))
        runUntil { texts(devices.window.decorView).contains("主控") }
        devices.findViewById<View>(R.id.sb_cargo_setting).performClick()
        server.answer("app/deviceBus/cargo/list/1", """{"code":200,"msg":"ok","data":[
            {"id":1,"cargoName":"水泵","cargoType":3,"checked":0,"deviceCargoDeviceId":0,"deviceCargoId":11,"deviceId":31,"deviceName":"主控","deviceNo":"SN1"},
            {"id":2,"cargoName":"棉被1","cargoType":1,"checked":0,"deviceCargoDeviceId":0,"deviceCargoId":12,"deviceId":31,"deviceName":"主控","deviceNo":"SN1"}]}""")
        val cargo = open<GreenHouseCargoSelectActivity>(started(devices, GreenHouseCargoSelectActivity::class.java))
        val root = cargo.window.decorView
        runUntil { texts(root).containsAll(listOf("棉被1", "水泵")) }
        // The server lists the pump first, yet the screen puts 棉被1 (cargoType 1) above 水泵
        // (cargoType 3).
        assertTrue(texts(root).indexOf("棉被1") < texts(root).indexOf("水泵"))
        cargo.getTitleBar()!!.rightView.performClick()
        // Saving with nothing selected toasts instead of sending.
        assertTrue(toasted("选择的货到数不能为空"))
        rowWith(root, "棉被1").findViewById<View>(R.id.iv_edit).performClick()
        answerInput(cargo, "东棉被")
        // The row is found under its new name, which shows the rename took effect before this
        // click selects it.
        rowWith(root, "东棉被").performClick()
        server.answer("app/deviceBus/cargo/save", """{"code":200,"msg":"ok"}""")
        cargo.getTitleBar()!!.rightView.performClick()
        runUntil { cargo.isFinishing }
        val saved = server.requests.last { it.path == "app/deviceBus/cargo/save" }.body
        // Only the selected cargo is saved, with its custom name beside the original cargoName;
        // the unselected pump is left out of the body.
        assertTrue(saved, saved.startsWith("""[{"id":2,"cargoCustomName":"东棉被","cargoName":"棉被1"""") && !saved.contains("水泵"))

        // which sensors the greenhouse shows
        val settings = open<UserGreenHouseSettingActivity>(Intent().putExtra("GreenHouseId", 1))
        runUntil { texts(settings.window.decorView).contains("主控") }
        settings.findViewById<View>(R.id.ll_sensor_choose_setting).performClick()
        // 空气温度 starts checked and 光照 starts unchecked.
        server.answer("app/deviceBus/sensor/list/1", """{"code":200,"msg":"ok","data":[{"deviceId":31,"deviceName":"主控","deviceNo":"SN1",
            "sensorCargoList":[{"cargoId":21,"cargoName":"空气温度","checked":1},{"cargoId":22,"cargoName":"光照","checked":0}]}]}""")
        val sensors = open<SensorChooseActivity>(started(settings, SensorChooseActivity::class.java))
        rowWith(sensors.window.decorView, "光照").performClick()
        // Each click toggles its row, so after both clicks only cargo 22 is checked and the save
        // lists just [22] under device 31.
        rowWith(sensors.window.decorView, "空气温度").performClick()
        server.answer("app/deviceBus/sensor/save", """{"code":200,"msg":"保存成功"}""")
        sensors.getTitleBar()!!.rightView.performClick()
        runUntil { sensors.isFinishing }
        assertEquals("""[{"deviceId":31,"cargoIds":[22]}]""", server.requests.last { it.path == "app/deviceBus/sensor/save" }.body)
    }

    @Test
    fun J20_sensorOffsetCalibrationWithLiveReadings() {
        // The current offsets are 0 for temperature and -1 for humidity, each tied to a
        // variableValueId and to the register address used in the MQTT reading.
        server.answer("app/deviceBus/senser/verify/1", """{"code":200,"msg":"ok","data":[{"deviceId":31,"deviceName":"主控","deviceNo":"SN1",
            "allSensorVerifyList":[{"modeId":1,"modeName":"空气","senserList":[
              {"senserDiffValue":0,"variableAddress":"0x 10","variableName":"空气温度","variableValueId":101},
              {"senserDiffValue":-1,"variableAddress":"0x 11","variableName":"空气湿度","variableValueId":102}]}]}]}""")
        val offsets = open<SensorOffSettingSetActivity>(Intent().putExtra("GreenHouseId", 1))
        val root = offsets.window.decorView
        runUntil { texts(root).containsAll(listOf("主控", "空气", "空气温度", "空气湿度")) }
        // Readings arrive on client/get/Sensor keyed by the same addresses, 0x 10 and 0x 11, and
        // land in the matching rows.
        publishUntil("client/get/Sensor", """{"deviceNo":"SN1","get":{"0x 10":"21.5","0x 11":"60"}}""") {
            texts(rowWith(root, "空气温度")).contains("21.5")
        }
        rowWith(root, "空气温度").findViewById<View>(R.id.iv_num_add).performClick()
        rowWith(root, "空气温度").findViewById<View>(R.id.iv_num_add).performClick()
        rowWith(root, "空气湿度").findViewById<View>(R.id.iv_num_reduce).performClick()
        // Two adds move the temperature offset 0 → 1 → 2, so the row shows the offset 2, the
        // reading 21.5 and the corrected value 21.5 + 2 = 23.5.
        runUntil { texts(rowWith(root, "空气温度")).containsAll(listOf("2", "21.5", "23.5")) }
        // One reduce moves the humidity offset from -1 to -2; the reading 60 is shown as 60.0 and
        // corrected to 60.0 − 2 = 58.0.
        assertTrue(texts(rowWith(root, "空气湿度")).containsAll(listOf("-2", "60.0", "58.0")))
        server.answer("app/deviceBus/senser/verify/updateBatch", """{"code":200,"msg":"ok"}""")
        offsets.getTitleBar()!!.rightView.performClick()
        runUntil { offsets.isFinishing }
        // The batch update carries the new offset for each variableValueId, in row order.
        assertEquals("""[{"senserDiffValue":2,"variableValueId":101},{"senserDiffValue":-2,"variableValueId":102}]""",
            server.requests.last { it.path == "app/deviceBus/senser/verify/updateBatch" }.body)
    }
}
