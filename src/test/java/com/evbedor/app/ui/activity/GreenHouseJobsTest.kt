/*
 * Runs the greenhouse journeys J09 to J19 as a logged-in personal farmer, user 7: the home tab's
 * list with groups and live MQTT values, creating, editing and binding greenhouses, the dashboard
 * and what it opens, sharing and invitations, sensor charts, the operation log, planting records
 * and owner input. Each test answers the server paths a screen will call before opening or tapping
 * it. It then builds the next activity from the intent the previous screen recorded, waits with
 * runUntil for the asynchronous load, and checks the texts shown and the bodies or queries sent.
 * Tests starting from home share openGreenHouses, and @After removes the MQTT client and the
 * devices it reported, since both outlive a test. AppState.bigShow is put back in finally wherever
 * a test changes it.
 */
package com.evbedor.app.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppState
import app.ui.mine.HomeFragment
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.QQMapInfo
import com.evbedor.app.http.api.Role
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import com.google.gson.JsonParser
import com.huawei.hms.ml.scan.HmsScan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J09-J12: the greenhouse list on the home tab and the screens it opens. */
@Config(qualifiers = "h1600dp") // a tall screen: the lists sit below the labelled rows and tiles
class GreenHouseJobsTest : StandInTest() {

    /**
     * A getter, so each use reads the application of the test that is running now; Robolectric
     * makes a new one for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Two greenhouses. 一号棚 has device SN1 (onlineState 0), one sensor at "0x 10" valued "20" and
     * group 3. 二号棚 has no devices, sensors or groups. The tests use the first for device state and
     * values, and the second for the screens shown when there are no devices.
     */
    private val houses = """{"code":200,"msg":"ok","data":[
        {"greenhouseId":1,"greenhouseName":"一号棚","state":0,"masterUserId":7,"accessModeType":1,"greenhouseGroupIdList":[3],
         "deviceList":[{"deviceNo":"SN1","onlineState":0}],
         "senserList":[{"variableAddress":"0x 10","variableId":1,"variableName":"空气温度","measureUnitName":"℃","variableValue":"20","deviceNo":"SN1"}]},
        {"greenhouseId":2,"greenhouseName":"二号棚","state":0,"greenhouseGroupIdList":[],"deviceList":[],"senserList":[]}]}"""

    /**
     * Sets the state a login leaves: token, user 7 with deptId 5 and the personalFarmer role,
     * loginState true, agreeLocation false and a stored location in 雁塔区, 西安市.
     */
    private fun logIn() {
        AppState.isLogin = true
        AppState.token = "Bearer abc"
        AppState.userInfo = UserInfo(phonenumber = "13800000007", userId = 7, userName = "me", deptId = "5",
            roles = listOf(Role("personalFarmer")))
        AppState.loginState.value = true
        AppState.agreeLocation = false
        AppState.mapInfo = QQMapInfo("610113", "西安市", "雁塔区", "", "34.2", "108.9", "中国", "陕西省")
    }

    /** The app keeps the crop tree for a day (in memory, across tests): every test answers the same one. */
    private val cropTree = """{"code":200,"msg":"ok","data":[{"id":5,"label":"茄果类","children":[{"id":51,"label":"番茄"}]}]}"""

    /** Logs in, opens home on the greenhouse tab and waits for the list. */
    private fun openGreenHouses(): HomeFragment {
        logIn()
        // Both answers are registered before the launch, so the fragment's first load already
        // finds them.
        server.answer("app/deviceBus/greenhouse/list", houses)
        // The path ends in the user's id, 7. Group 0 "我的大棚" counts 2 and group 3 "东区" counts 1,
        // which matches 一号棚's greenhouseGroupIdList.
        server.answer("app/deviceBus/greenhouse/group/list/7", """{"code":200,"msg":"ok","data":[
            {"greenhouseCount":2,"greenhouseGroupId":0,"greenhouseGroupName":"我的大棚","orderNum":0},
            {"greenhouseCount":1,"greenhouseGroupId":3,"greenhouseGroupName":"东区","orderNum":1}]}""")
        // launched, so that it goes after the test: it makes a new MQTT client whenever the login state is set
        val home = launch(Intent(app, HomeActivity::class.java).putExtra("fragmentClass", HomeFragment::class.java)) as HomeActivity
        // single() also checks that exactly one HomeFragment is attached, the one named by the
        // fragmentClass extra.
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Waits for the second greenhouse's name, so both rows are bound before the test reads
        // them.
        runUntil { texts(fragment.requireView().findViewById(R.id.rec)).contains("二号棚") }
        return fragment
    }

    /** Home connects to the broker under the user's id: each test's client goes, or the next one is pushed off; the devices reported go too. */
    @After
    fun disconnect() {
        // DeviceManager keeps the reported states unless they are removed, so a later test would
        // otherwise start with SN1 already known.
        disconnectMqtt()
        DeviceManager.removeAllDevice()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next activity
     * started since the last call.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun J09_greenHouseListWithGroupsAndLiveValues() {
        val fragment = openGreenHouses()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rec)
        // Before any MQTT report the row shows the label joined with its unit, "空气温度℃", and the
        // value "20" with one decimal, "20.0".
        assertTrue(texts(list).containsAll(listOf("一号棚", "空气温度℃", "20.0")))
        val mqtt = MqttManager.getInstance(app)
        try {
            var tries = 0
            runUntil {
                if (mqtt.isConnected2 == true && tries++ % 20 == 0) {
                    broker.publish("client/get", """{"deviceNo":"SN1","get":{"0x 50":0,"0x 51":1}}""")
                    // Published every 20th pass once connected. The client/get report makes the
                    // row show 远程. The sensor value "23.46" must appear rounded to one decimal,
                    // "23.5".
                    broker.publish("client/get/Sensor", """{"deviceNo":"SN1","get":{"0x 10":"23.46"}}""")
                }
                texts(list).containsAll(listOf("远程", "23.5"))
            }
        } finally {
            disconnectMqtt()
        }

        // the group popup: a tap on a group edits it
        fragment.requireView().findViewById<View>(R.id.ll_tab).performClick()
        // The tap on ll_tab shows the group popup, whose entries pair each group's name with its
        // greenhouseCount, as in "东区 (1)".
        val popup = shadowOf(app).latestPopupWindow.contentView
        runUntil { texts(popup).contains("东区 (1)") }
        clickText(popup, "东区 (1)")
        // Tapping a group starts the group editor rather than filtering the list.
        val edit = started(fragment.requireActivity())
        assertEquals(AddGreenHouseGroupActivity::class.java.name, edit.component!!.className)

        // Built from the recorded intent, so the editor gets the group's extras, and with them its
        // name and members.
        val group = Robolectric.buildActivity(AddGreenHouseGroupActivity::class.java, edit).setup().get()
        val rows = group.findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { texts(rows).contains("二号棚") }
        assertEquals("东区", group.binding.nameInput.text.toString())
        // Tapping 二号棚 adds it next to 一号棚, which the group already holds, so the save sends both
        // ids, [1,2].
        clickText(rows, "二号棚")
        server.answer("app/deviceBus/greenhouse/group/save", """{"code":200,"msg":"ok"}""")
        // The title bar's right view saves the group; the screen then finishes.
        group.getTitleBar()!!.rightView.performClick()
        runUntil { group.isFinishing }
        val sent = server.requests.last { it.path == "app/deviceBus/greenhouse/group/save" }
        // The body is checked by substrings: group id 3, both greenhouse ids and the unchanged
        // name; sent.body is the failure message.
        assertTrue(sent.body, sent.body.contains("\"greenhouseGroupId\":3") && sent.body.contains("\"greenhouseIds\":[1,2]")
            && sent.body.contains("\"groupName\":\"东区\""))

        // the plain list of all greenhouses, picking one for its charts
        server.answer("app/index/greenhouse/select/list/7", """{"code":200,"msg":"ok","data":[
            {"greenhouseId":1,"greenhouseName":"一号棚"},{"greenhouseId":2,"greenhouseName":"二号棚"}]}""")
        val pick = Robolectric.buildActivity(GreenHouseListActivity::class.java, Intent().putExtra("next_id", 1)).setup().get()
        clickText(pick.window.decorView, "二号棚")
        // The tapped row's id is passed on: 二号棚 starts the chart screen with GreenHouseId 2.
        assertEquals(2, started(pick, GreenHouseDataAnalysisActivity::class.java).getIntExtra("GreenHouseId", 0))

        // the title bar's menu shows its three rows; 缩小 shows the greenhouses as small cards in a grid
        fragment.getTitleBar()!!.leftView.performClick()
        // The title bar's left view opens this second popup, with three rows.
        val menu = shadowOf(app).latestPopupWindow.contentView
        runUntil { texts(menu).containsAll(listOf("放大", "缩小", "搜索")) }
        try {
            clickText(menu, "缩小")
            // The switch to GridLayoutManager happens during the tap, so it is checked without
            // waiting.
            assertTrue(list.layoutManager is GridLayoutManager)
            runUntil { texts(list).contains("二号棚") }
        } finally {
            // 缩小 leaves the shared AppState.bigShow false, which would carry into later tests, so
            // it is set back to true even when an assert fails.
            AppState.bigShow.value = true
        }
    }

    @Test
    fun aGridCardWithoutDevicesShowsNoDeviceState() {
        val fragment = openGreenHouses()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rec)
        try {
            // Setting bigShow false switches the list to the small grid cards, as 缩小 does.
            AppState.bigShow.value = false
            // The card for 一号棚, whose device is offline, shows 离线.
            runUntil { texts(rowWith(list, "一号棚")).contains("离线") }
            // the same cards, the one without devices now first
            server.answer("app/deviceBus/greenhouse/list", """{"code":200,"msg":"ok","data":[
                {"greenhouseId":2,"greenhouseName":"二号棚","state":0,"greenhouseGroupIdList":[],"deviceList":[],"senserList":[]},
                {"greenhouseId":1,"greenhouseName":"一号棚","state":0,"greenhouseGroupIdList":[3],"deviceList":[{"deviceNo":"SN1","onlineState":0}]}]}""")
            // Calls the refresh handler directly with the refresh layout, so the list reloads from
            // the answer just replaced.
            fragment.onRefresh(fragment.requireView().findViewById(R.id.smart))
            // Waits for the new order, so the first card now shows 二号棚.
            runUntil { texts(list).indexOf("二号棚") < texts(list).indexOf("一号棚") }
            // That card must not keep the 离线 that 一号棚's card showed there before the reload.
            assertFalse(texts(rowWith(list, "二号棚")).contains("离线"))
        } finally {
            AppState.bigShow.value = true
        }
    }

    @Test
    fun groupWithoutNameIsRefused() {
        logIn()
        server.answer("app/deviceBus/greenhouse/list", houses)
        // Built with no extras, so the screen creates a new group.
        val group = Robolectric.buildActivity(AddGreenHouseGroupActivity::class.java).setup().get()
        runUntil { texts(group.findViewById(R.id.recycler_view)).contains("一号棚") }
        // Saving is refused first for the missing name and then, once a name is set, for the
        // missing greenhouse selection.
        group.getTitleBar()!!.rightView.performClick()
        assertTrue(toasted("请输入分组名称"))
        group.binding.nameInput.setText("西区")
        group.getTitleBar()!!.rightView.performClick()
        assertTrue(toasted("请选择设备"))
    }

    @Test
    fun J10_createAGreenHouse() {
        val fragment = openGreenHouses()
        // located in a district: the greenhouse takes the district's own weather location
        AppState.mapInfo = QQMapInfo("370781", "潍坊市", "青州市", "", "36.7", "118.5", "中国", "山东省")
        fragment.getTitleBar()!!.rightView.performClick()
        // 添加大棚 in the right-hand popup starts the add screen.
        clickText(shadowOf(app).latestPopupWindow.contentView, "添加大棚")
        val add = Robolectric.buildActivity(AddGreenHouseInfoActivity::class.java, started(fragment.requireActivity())).setup().get()
        val root = add.window.decorView
        // An empty name is refused before anything else is checked.
        add.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(toasted("请输入大棚名称"))
        add.binding.greenHouseNameEdit.setText("三号棚")

        server.answer("system/dict/data/select/greenhouse_type", """{"code":200,"msg":"ok","data":[
            {"labelName":"日光温室","labelValue":"1"},{"labelName":"连栋温室","labelValue":"2"}]}""")
        add.findViewById<View>(R.id.ll_green_house_type).performClick()
        runUntil { texts(root).contains("连栋温室") }
        // Picking 连栋温室 sends its labelValue, "2", as greenhouseType.
        clickText(root, "连栋温室")
        server.answer("cropsType/tree", cropTree)
        add.findViewById<View>(R.id.ll_plant_type).performClick()
        // Confirming the three-column picker without turning it keeps its first entries: 茄果类/番茄,
        // whose leaf id 51 goes out as cropsType.
        dialogWith(R.id.rv_three).findViewById<View>(R.id.tv_ui_confirm).performClick()
        add.findViewById<View>(R.id.ll_plant_time).performClick()
        // The date is confirmed as shown, so the body's plantedDate is checked only against the
        // yyyy-MM-dd pattern.
        dialogWith(R.id.rv_date_day).findViewById<View>(R.id.tv_ui_confirm).performClick()
        add.findViewById<View>(R.id.ll_address_area).performClick()

        server.answer("app/greenhouse/save", """{"code":200,"msg":"ok"}""")
        add.findViewById<View>(R.id.btn_save).performClick()
        runUntil { add.isFinishing }
        assertTrue(toasted("保存成功"))
        val sent = server.requests.last { it.path == "app/greenhouse/save" }.body
        // cityCode and locationName come from the mapInfo set above; the name joins province, city
        // and district, 山东省 + 潍坊市 + 青州市.
        assertTrue(sent, sent.contains("\"greenhouseName\":\"三号棚\"") && sent.contains("\"greenhouseType\":\"2\"")
            && sent.contains("\"cropsType\":\"51\"") && sent.contains("\"cityCode\":\"370781\"")
            && sent.contains("\"locationId\":\"101120602\"") && sent.contains("\"locationName\":\"山东省潍坊市青州市\"") && Regex("\"plantedDate\":\"\\d{4}-\\d{2}-\\d{2}\"").containsMatchIn(sent))
        // The crop field shows parent and leaf labels joined by "/".
        assertEquals("茄果类/番茄", add.binding.plantTypeText.text.toString())

        // editing: from the greenhouse's settings to its basic info, located by the app's last known place
        server.answer("app/deviceBus/greenhouse/detail", """{"code":200,"msg":"ok","data":{"greenhouseId":1,"greenhouseName":"一号棚",
            "deptId":5,"floorAreaLength":60,"floorAreaWidth":8,"locationName":"陕西省","locationInfo":"老地址","cityCode":"610100",
            "deviceList":[{"deviceId":31,"deptId":5,"deviceName":"主控","deviceNo":"SN1","generation":2,"deviceTypeName":"柜","cargoList":[]}]}}""")
        // Editing path: the detail gives the old address 陕西省 and cityCode 610100, and one device,
        // id 31.
        val settings = Robolectric.buildActivity(UserGreenHouseSettingActivity::class.java,
            Intent().putExtra("GreenHouseId", 1)).setup().get()
        runUntil { settings.binding.tvGreenHouseName.text == "一号棚" }
        settings.findViewById<View>(R.id.ll_green_house_basic_setting).performClick()
        val basic = Robolectric.buildActivity(GreenHouseBasicInfoActivity::class.java, started(settings)).setup().get()
        // The address shown is the app's last known place, 山东省潍坊市青州市, rather than the detail's
        // 陕西省.
        runUntil { basic.binding.addressText.text == "山东省潍坊市青州市" }
        assertEquals("一号棚", basic.binding.nameInput.text.toString())
        // An empty length is refused.
        basic.binding.lengthInput.setText("")
        basic.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(toasted("请输入大棚长度"))
        basic.binding.lengthInput.setText("80")
        server.answer("app/deviceBus/greenhouse/saveOrUpdate", """{"code":200,"msg":"ok"}""")
        basic.findViewById<View>(R.id.btn_save).performClick()
        runUntil { basic.isFinishing }
        val edited = server.requests.last { it.path == "app/deviceBus/greenhouse/saveOrUpdate" }.body
        // Here cityCode goes out as a number. deviceIds come from the detail's deviceList, [31].
        // lonAndLat joins mapInfo's two coordinates in the reverse of their order in the QQMapInfo
        // call, "118.5,36.7".
        assertTrue(edited, edited.contains("\"greenhouseId\":1") && edited.contains("\"floorAreaLength\":80")
            && edited.contains("\"cityCode\":370781") && edited.contains("\"deviceIds\":[31]") && edited.contains("\"lonAndLat\":\"118.5,36.7\"")
            && edited.contains("\"locationId\":\"101120602\""))
    }

    @Test
    fun J11_greenHouseDashboard() {
        val fragment = openGreenHouses()
        // Answered before the tap. Two sensors, types 4 and 5, and two outputs on SN1: 东棉被 with
        // cargoType 1 and 水泵 with cargoType 3.
        server.answer("operation/getHouseBindCargoList", """{"code":200,"msg":"ok","data":{"greenhouseName":"一号棚","greenhouseId":1,
            "deviceNoList":["SN1"],
            "houseBindSensorList":[{"cargoId":1,"deviceId":31,"deviceNo":"SN1","deviceType":1,"dictLabel":"空气温度","icon":"",
              "variableAddress":"0x 10","variableName":"空气温度","variableType":4,"variableValue":"20","unit":"℃"},
              {"cargoId":2,"deviceId":31,"deviceNo":"SN1","deviceType":1,"dictLabel":"光照","icon":"",
              "variableAddress":"0x 11","variableName":"光照","variableType":5,"variableValue":"800","unit":"lx"}],
            "houseBindCargoList":[{"cargoId":5,"cargoName":"东棉被","deviceId":31,"cargoType":1,"deviceNo":"SN1","deviceType":1,
              "operateMap":[],"operatedMap":[],"operatingMap":[],"orderNum":1},
              {"cargoId":6,"cargoName":"水泵","deviceId":31,"cargoType":3,"deviceNo":"SN1","deviceType":1,
              "operateMap":[],"operatedMap":[],"operatingMap":[],"orderNum":2}]}}""")
        // Two camera channels: 棚内 is online with an RTSP URL, 棚外 is offline with none.
        server.answer("api/monitor/channel/list", """{"code":200,"msg":"ok","data":[
            {"id":1,"deviceId":"C1","channelId":"1","channelName":"棚内","channelStatus":true,"appChannelUrl":"rtsp://c1","lastFrameImg":""},
            {"id":2,"deviceId":"C1","channelId":"2","channelName":"棚外","channelStatus":false,"appChannelUrl":"","lastFrameImg":""}]}""")
        // 一号棚 has a device, so its row opens LargeGreenHouseInfoActivity; 二号棚 later opens the
        // no-device screen.
        clickText(fragment.requireView().findViewById(R.id.rec), "一号棚")
        val large = Robolectric.buildActivity(LargeGreenHouseInfoActivity::class.java,
            started(fragment.requireActivity(), LargeGreenHouseInfoActivity::class.java)).setup().get()
        val root = large.window.decorView
        // The outputs appear under the labels 棉被 and 水肥 rather than their cargo names, and the
        // cameras under their channel names.
        runUntil { texts(root).containsAll(listOf("离线", "空气温度℃", "20.0", "光照lx", "800", "棉被", "水肥", "棚内", "棚外")) }

        val mqtt = MqttManager.getInstance(app)
        try {
            var tries = 0
            runUntil {
                if (mqtt.isConnected2 == true && tries++ % 20 == 0) {
                    broker.publish("client/get", """{"deviceNo":"SN1","get":{"0x 50":0,"0x 51":1}}""")
                    // Published every 20th pass once connected. The state report turns 离线 into 远程;
                    // "25.04" must show as "25.0", and "912" as it is.
                    broker.publish("client/get/Sensor", """{"deviceNo":"SN1","get":{"0x 10":"25.04","0x 11":"912"}}""")
                }
                texts(root).containsAll(listOf("远程", "25.0", "912"))
            }
        } finally {
            disconnectMqtt()
        }

        // 棉被 starts CottonControlActivity with CARGO_TYPE 1 and the online channel's URL.
        clickText(root, "棉被")
        val control = started(large)
        assertEquals(CottonControlActivity::class.java.name, control.component!!.className)
        assertEquals(1, control.getIntExtra("CARGO_TYPE", 0))
        assertEquals("rtsp://c1", control.getStringExtra("appChannelUrl"))
        clickText(root, "棚外")
        // An offline camera gets only a toast.
        assertTrue(toasted("摄像头已离线,请检查设备状态再刷新重试"))
        clickText(root, "棚内")
        // An online camera opens VideoActivity.
        assertEquals(VideoActivity::class.java.name, started(large).component!!.className)
        clickText(root, "光照lx")
        // A sensor tile passes its variableType, 5 for 光照, as sensorType.
        assertEquals(5, started(large).getIntExtra("sensorType", 0))
        large.findViewById<View>(R.id.tv_logs).performClick()
        assertEquals(LogsActivity::class.java.name, started(large).component!!.className)
        large.getTitleBar()!!.rightView.performClick()
        val settings = started(large)
        assertEquals(UserGreenHouseSettingActivity::class.java.name, settings.component!!.className)
        // The settings screen gets the greenhouse's id, 1.
        assertEquals(1, settings.getIntExtra("GreenHouseId", 0))

        // a greenhouse without devices offers the service phone instead
        clickText(fragment.requireView().findViewById(R.id.rec), "二号棚")
        val none = Robolectric.buildActivity(NoDeviceLargeGreenHouseActivity::class.java,
            started(fragment.requireActivity(), NoDeviceLargeGreenHouseActivity::class.java)).setup().get()
        // ll_1 brings up a choice showing 拨打; tapping it starts an ACTION_DIAL intent.
        none.findViewById<View>(R.id.ll_1).performClick()
        runUntil { texts(none.window.decorView).contains("拨打") }
        clickText(none.window.decorView, "拨打")
        assertEquals(Intent.ACTION_DIAL, started(none).action)
    }

    @Test
    fun J12_bindAScannedDevice() {
        // The camera permission is granted first, so the scan entry starts ScanQRActivity without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val fragment = openGreenHouses()
        val home = fragment.requireActivity()
        fragment.getTitleBar()!!.rightView.performClick()
        clickText(shadowOf(app).latestPopupWindow.contentView, "扫一扫")
        // The scan screen is started for a result, which is then handed back with receiveResult.
        val scan = shadowOf(home).nextStartedActivityForResult
        assertEquals(ScanQRActivity::class.java.name, scan.intent.component!!.className)

        // the scan screen hands back the code it read
        server.answer("app/deviceBus/bindGreenhouse/detail", """{"code":200,"msg":"ok"}""")
        // Delivers RESULT_OK with an HmsScan whose value is "device_SN9", as the scan screen would
        // return it.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra(ScanQRActivity.SCAN_RESULT_EXTRA, HmsScan("device_SN9", HmsScan.QRCODE_SCAN_TYPE)))
        val bindIntent = started(home, UserBindDeviceActivity::class.java)
        assertEquals("device_SN9", bindIntent.getStringExtra("deviceSN"))
        // The scanned code goes to bindGreenhouse/detail as the deviceNo query, and the bind
        // screen gets it as deviceSN.
        assertEquals("deviceNo=device_SN9", server.requests.last { it.path == "app/deviceBus/bindGreenhouse/detail" }.query)

        server.answer("app/deviceBus/greenhouse/detail", """{"code":200,"msg":"ok","data":{
            "deviceList":[{"deviceId":41,"deptId":5,"deviceName":"新柜","deviceNo":"device_SN9","generation":2,"deviceTypeName":"智能柜","cargoList":[]}]}}""")
        val bind = Robolectric.buildActivity(UserBindDeviceActivity::class.java, bindIntent).setup().get()
        val name = bind.findViewById<android.widget.EditText>(R.id.et_green_house_name)
        runUntil { texts(bind.window.decorView).contains("新柜") }
        // The name field starts empty, showing only its hint.
        assertEquals("请输入大棚名称", name.hint)
        bind.findViewById<View>(R.id.btn_bind_green_house).performClick()
        assertTrue(toasted("请输入大棚名称"))
        name.setText("四号棚")
        server.answer("app/deviceBus/bindGreenhouse", """{"code":200,"msg":"绑定成功"}""")
        bind.findViewById<View>(R.id.btn_bind_green_house).performClick()
        runUntil { bind.isFinishing }
        val sent = server.requests.last { it.path == "app/deviceBus/bindGreenhouse" }.body
        // The bind body carries the scanned device, user 7 and the typed name.
        assertTrue(sent, sent.contains("\"deviceNo\":\"device_SN9\"") && sent.contains("\"userId\":7") && sent.contains("\"greenhouseName\":\"四号棚\""))
    }

    @Test
    fun J15_shareAGreenHouseAndItsInvitations() {
        val fragment = openGreenHouses()
        // The arrow in 一号棚's row opens the share screen.
        rowWith(fragment.requireView().findViewById(R.id.rec), "一号棚").findViewById<View>(R.id.iv_right_arrow).performClick()
        server.answer("app/mine/invitation/invitee/list", """{"code":200,"msg":"ok","data":[
            {"checked":0,"friendName":"老王","friendPhone":"13900000001","greenhouseId":1,"masterUserFlag":0},
            {"checked":1,"friendName":"小李","friendPhone":"13900000002","greenhouseId":1,"masterUserFlag":0},
            {"checked":0,"friendName":"我","friendPhone":"13800000007","greenhouseId":1,"masterUserFlag":1}]}""")
        val share = Robolectric.buildActivity(GreenHouseShard2UserActivity::class.java,
            started(fragment.requireActivity(), GreenHouseShard2UserActivity::class.java)).setup().get()
        val root = share.window.decorView
        // The user's own entry, masterUserFlag 1, is labelled 主绑人.
        runUntil { texts(root).containsAll(listOf("老王", "小李", "主绑人")) }
        // The invitee list is asked for greenhouse 1 and user 7.
        assertEquals("greenhouseId=1&userId=7", server.requests.last().query)
        rowWith(root, "老王").performClick()
        rowWith(root, "小李").performClick()
        server.answer("app/mine/invitation/add", """{"code":200,"msg":"ok"}""")
        share.getTitleBar()!!.rightView.performClick()
        runUntil { share.isFinishing }
        // Only 老王's phone is sent; 小李, already checked 1 in the answer, isn't among the invitees
        // after the tap. The bodies are compared as parsed JSON, so key order and spacing don't
        // matter.
        assertEquals(JsonParser.parseString("""{"greenhouseId":1,"inviterId":7,"inviteePhoneList":["13900000001"]}"""),
            JsonParser.parseString(server.requests.last { it.path == "app/mine/invitation/add" }.body))

        // the sharing overview: friends shared with, and each greenhouse's invitations
        server.answer("app/mine/invitation/friend/list/7", """{"code":200,"msg":"ok","data":[
            {"friendName":"老王","friendPhone":"13900000001","greenhouseList":[{"greenhouseId":1,"greenhouseName":"一号棚"},{"greenhouseId":2,"greenhouseName":"二号棚"}]}]}""")
        server.answer("app/mine/invitation/greenhouse/list/7", """{"code":200,"msg":"ok","data":[
            {"greenhouseId":1,"greenhouseName":"一号棚","invitationCount":2,"inviteeNames":"老王,小李","friendList":[
              {"friendName":"老王","friendPhone":"13900000001","invitationId":51,"invitationState":2},
              {"friendName":"小李","friendPhone":"13900000002","invitationId":52,"invitationState":1}]}]}""")
        val sharing = Robolectric.buildActivity(DeviceShardActivity::class.java).setup().get()
        val tabs = sharing.window.decorView
        // The friends tab lists each friend's greenhouse names joined by a comma.
        runUntil { texts(tabs).containsAll(listOf("共享好友", "共享邀请", "老王", "一号棚,二号棚")) }
        clickText(tabs, "共享邀请")
        // The invitations tab shows invitationCount as "已邀请2人".
        runUntil { texts(tabs).contains("已邀请2人") }
        rowWith(tabs, "已邀请2人").performClick()
        val state = Robolectric.buildActivity(UserInviteStateActivity::class.java,
            started(sharing, UserInviteStateActivity::class.java)).setup().get()
        // invitationState 2 (老王) offers 取消分享, and state 1 (小李) shows 邀请中.
        runUntil { texts(state.window.decorView).containsAll(listOf("老王", "取消分享", "小李", "邀请中")) }
        // Tapping the pending invitation's row sends no cancel: the only cancel request below
        // carries 老王's id.
        rowWith(state.window.decorView, "邀请中").performClick()
        server.answer("app/mine/invitation/cancel", """{"code":200,"msg":"ok"}""")
        rowWith(state.window.decorView, "取消分享").performClick()
        runUntil { texts(state.window.decorView).contains("已取消") }
        // The cancel body is form-encoded, "invitationId=51", not JSON, and the row then shows
        // 已取消.
        assertEquals("invitationId=51", server.requests.filter { it.path == "app/mine/invitation/cancel" }.single().body)
    }

    /**
     * The same two sensors as the dashboard, without current values; the chart screen picks its
     * sensor from this list.
     */
    private val sensors = """{"code":200,"msg":"ok","data":{"greenhouseName":"一号棚","greenhouseId":1,"deviceNoList":["SN1"],
        "houseBindSensorList":[{"cargoId":1,"deviceId":31,"deviceNo":"SN1","deviceType":1,"dictLabel":"空气温度","icon":"",
          "variableAddress":"0x 10","variableName":"空气温度","variableType":4,"unit":"℃"},
          {"cargoId":2,"deviceId":31,"deviceNo":"SN1","deviceType":1,"dictLabel":"光照","icon":"",
          "variableAddress":"0x 11","variableName":"光照","variableType":5,"unit":"lx"}]}}"""

    @Test
    fun J16_sensorHistoryCharts() {
        val fragment = openGreenHouses()
        server.answer("operation/getHouseBindCargoList", sensors)
        server.answer("app/deviceBus/sensor/data/list", """{"code":200,"msg":"ok","data":{"avgValue":"21","maxWarnValue":"35","minWarnValue":"5",
            "sensorMeasureUnit":"℃","sensorDataList":[{"createTime":"08:00","sensorValue":18.5},{"createTime":"12:00","sensorValue":26.0},{"createTime":"16:00","sensorValue":22.5}]}}""")
        // ll_3 opens the chart screen for the greenhouse, whose name and id come from the answer
        // above.
        fragment.requireView().findViewById<View>(R.id.ll_3).performClick()
        val charts = Robolectric.buildActivity(GreenHouseDataAnalysisActivity::class.java,
            started(fragment.requireActivity(), GreenHouseDataAnalysisActivity::class.java)).setup().get()
        runUntil { charts.binding.chart.data != null }
        // One data set whose y values are the sensorValue entries in order.
        assertEquals(listOf(18.5f, 26f, 22.5f), charts.binding.chart.data.dataSets.single().entries.map { it.y })
        // Max, average and min each show the value joined with sensorMeasureUnit.
        assertEquals(listOf("一号棚", "35℃", "21℃", "5℃"), listOf(charts.binding.tvGreenHouseName, charts.binding.tvMax,
            charts.binding.tvAverage, charts.binding.tvMin).map { it.text.toString() })
        // The two warn values become the left axis's limit lines, max first.
        assertEquals(listOf(35f, 5f), charts.binding.chart.axisLeft.limitLines.map { it.limit })
        // The first load asks for dateType 1 and the first sensor's variableType, 4.
        assertEquals("dateType=1&greenhouseId=1&sensorType=4", server.requests.last().query)

        // another range and another sensor ask again
        server.answer("app/deviceBus/sensor/data/list", """{"code":200,"msg":"ok","data":{"avgValue":"800","sensorMeasureUnit":"lx",
            "sensorDataList":[{"createTime":"周一","sensorValue":700},{"createTime":"周二","sensorValue":900}]}}""")
        // tvWeek switches to dateType 2 and keeps the same sensor.
        charts.binding.tvWeek.performClick()
        runUntil { charts.binding.chart.data.dataSets.single().entries.map { it.y } == listOf(700f, 900f) }
        assertEquals("dateType=2&greenhouseId=1&sensorType=4", server.requests.last().query)
        clickText(charts.binding.recSensor, "光照")
        // Picking 光照 keeps dateType 2 and changes sensorType to 5.
        runUntil { server.requests.last().query == "dateType=2&greenhouseId=1&sensorType=5" }
        // This answer has no maxWarnValue, so the max shows "-" with the unit, "-lx".
        assertEquals("-lx", charts.binding.tvMax.text.toString())
    }

    /** The screen's own text [id] (its list rows hold views of the same id). */
    private fun header(activity: Activity, id: Int): TextView =
        (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).children.first { it.id == id } as TextView

    @Test
    fun J17_operationLogWithItsFilters() {
        logIn()
        // The outputs of greenhouse 1, which the type filter below offers.
        server.answer("app/index/device/operate/cargo/list/1", """{"code":200,"msg":"ok","data":[
            {"cargoName":"东棉被","cargoType":1,"id":5},{"cargoName":"水泵","cargoType":3,"id":6}]}""")
        // Page 1 of 3 items holds two, and lastPage is false, so the list can load more.
        server.answer("app/index/device/operate/page", """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":3,"lastPage":false,"items":[
            {"createTime":"2024-05-01 08:00","deviceName":"主控","greenhouseName":"一号棚","operateDesc":"东棉被上升","operateUser":"me"},
            {"createTime":"2024-05-01 09:00","deviceName":"主控","greenhouseName":"一号棚","operateDesc":"水泵打开","operateUser":"me"}]}}""")
        val logs = Robolectric.buildActivity(LogsActivity::class.java, Intent().putExtra("GreenHouseId", 1)).setup().get()
        val root = logs.window.decorView
        runUntil { texts(root).containsAll(listOf("东棉被上升", "水泵打开")) }
        // The first query sends no filters.
        assertEquals("pageNum=1&userId=7&greenhouseId=1&pageSize=20", server.requests.last().query)

        // the next page is appended
        server.answer("app/index/device/operate/page", """{"code":200,"msg":"ok","data":{"pageNum":2,"pageSize":20,"total":3,"lastPage":true,"items":[
            {"createTime":"2024-05-02 08:00","deviceName":"主控","greenhouseName":"一号棚","operateDesc":"东棉被下降","operateUser":"me"}]}}""")
        val refresh = logs.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smart)
        runUntil { refresh.autoLoadMore(); server.requests.any { it.query?.startsWith("pageNum=2&") == true } } // once the refresh has settled
        // Page 2's item is appended: rows from both pages are shown.
        runUntil { texts(root).containsAll(listOf("东棉被上升", "东棉被下降")) }

        // by output, then by dates
        logs.findViewById<View>(R.id.ll_type).performClick()
        // Picking 水泵 filters by its id, 6.
        clickText(root, "水泵")
        runUntil { server.requests.last().query?.contains("cargoId=6") == true }
        // Read through header, because list rows hold a tv_type of their own.
        assertEquals("水泵", header(logs, R.id.tv_type).text.toString())
        logs.findViewById<View>(R.id.ll_time).performClick()
        // The start date comes first; the end-date dialog is looked for only after this one has
        // closed, since both use the same day wheel.
        val start = dialogWith(R.id.rv_date_day)
        start.findViewById<View>(R.id.tv_ui_confirm).performClick()
        runUntil { !start.isShowing }
        dialogWith(R.id.rv_date_day).findViewById<View>(R.id.tv_ui_confirm).performClick()
        // The range is shown as "start 至 end", both yyyy-MM-dd.
        val range = header(logs, R.id.tv_time).text.toString().split(" 至 ")
        assertTrue(range.toString(), range.size == 2 && range.all { Regex("\\d{4}-\\d{2}-\\d{2}").matches(it) })
        runUntil { server.requests.last().query?.contains("createTimeEnd=") == true }
        // Filtering starts again at pageNum 1, with the output and both dates.
        assertEquals("pageNum=1&userId=7&greenhouseId=1&cargoId=6&createTimeBegin=${range[0]}&createTimeEnd=${range[1]}&pageSize=20",
            server.requests.last().query)
    }

    @Test
    fun J18_plantingRecords() {
        val fragment = openGreenHouses()
        // No crop yet, so the type shows 未设置.
        server.answer("app/index/greenhouse/planted", """{"code":200,"msg":"ok","data":{"greenhouseId":1,"greenhouseName":"一号棚","coveredAreaLength":60,"coveredAreaWidth":8}}""")
        fragment.requireView().findViewById<View>(R.id.ll_2).performClick()
        val shown = Robolectric.buildActivity(PlantingRecordActivity::class.java,
            started(fragment.requireActivity(), PlantingRecordActivity::class.java)).setup()
        val records = shown.get()
        runUntil { records.bind.tvType.text == "未设置" }
        records.bind.tvAddControl.performClick()
        // Adding an operation is refused until planting information exists.
        assertTrue(toasted("请先添加种植信息"))

        // planting information first
        records.bind.llInfo.performClick()
        val basic = Robolectric.buildActivity(GreenHousePlantingBasicInfoActivity::class.java,
            started(records, GreenHousePlantingBasicInfoActivity::class.java)).setup().get()
        // The length field is filled from the planted answer's coveredAreaLength, 60.
        assertEquals("60", basic.binding.tvGreenHouseLength.text.toString())
        basic.binding.btnSave.performClick()
        // Saving without a crop is refused.
        assertTrue(toasted("请选择种植作物类型"))
        server.answer("cropsType/tree", cropTree)
        basic.binding.llPlantType.performClick()
        dialogWith(R.id.rv_three).findViewById<View>(R.id.tv_ui_confirm).performClick()
        basic.binding.llPlantGetTime.performClick()
        dialogWith(R.id.rv_date_day).findViewById<View>(R.id.tv_ui_confirm).performClick()
        // A harvest date chosen before any start date is refused.
        assertTrue(toasted("请先选择开始种植时间"))
        basic.binding.llPlantStartTime.performClick()
        dialogWith(R.id.rv_date_day).findViewById<View>(R.id.tv_ui_confirm).performClick()
        basic.binding.llPlantGetTime.performClick()
        dialogWith(R.id.rv_date_day).findViewById<View>(R.id.tv_ui_confirm).performClick()
        // The start and harvest dates were both confirmed without turning the wheel, so they are
        // the same day, as checked below.
        basic.binding.tvCount.setText("500")
        server.answer("app/index/greenhouse/planted/saveOrUpdate", """{"code":200,"msg":"ok"}""")
        basic.binding.btnSave.performClick()
        runUntil { basic.isFinishing }
        val day = basic.binding.tvStartTime.text.toString()
        assertEquals(day, basic.binding.tvGetTime.text.toString())
        // crop 51 and greenhouse 1, with the output sent as the string "500".
        assertEquals(JsonParser.parseString("""{"cropsTypeId":"51","estimatedOutput":"500","greenhouseId":1,"plantedDate":"$day","planHarvestDate":"$day"}"""),
            JsonParser.parseString(server.requests.last { it.path == "app/index/greenhouse/planted/saveOrUpdate" }.body))

        // back on the records, which reload, an operation is added
        server.answer("app/index/greenhouse/planted", """{"code":200,"msg":"ok","data":{"greenhouseId":1,"greenhouseName":"一号棚","greenhosuePlantedId":61,
            "cropsTypeName":"番茄","plantedDate":"$day","planHarvestDate":"$day","estimatedOutput":500,"operateList":[
            {"greenhousePlantedId":61,"greenhousePlantedOperateId":1,"operateDesc":"定植","operateTime":"$day 08:00:00","operateType":1,"operateTypeName":"种植"}]}}""")
        // Pausing and resuming reloads the records from the replaced answer, which now holds
        // planting record 61.
        shown.pause().resume()
        // The output is shown with its unit, "500kg".
        runUntil { texts(records.window.decorView).containsAll(listOf("番茄", "500kg", "定植")) }
        records.bind.tvAddControl.performClick()
        val add = Robolectric.buildActivity(AddPlantingRecordActivity::class.java,
            started(records, AddPlantingRecordActivity::class.java)).setup().get()
        assertEquals("一号棚", add.findViewById<android.widget.TextView>(R.id.tv_green_house_name).text.toString())
        add.getTitleBar()!!.rightView.performClick()
        // An operation type is required.
        assertTrue(toasted("请选择操作类型"))
        server.answer("system/dict/data/select/operate_type", """{"code":200,"msg":"ok","data":[{"labelName":"浇水","labelValue":"2"},{"labelName":"施肥","labelValue":"3"}]}""")
        add.findViewById<View>(R.id.ll_sb_type).performClick()
        // Picking 施肥 sends its labelValue, "3".
        clickText(add.window.decorView, "施肥")
        add.findViewById<View>(R.id.ll_sb_time).performClick()
        dialogWith(R.id.rv_date_day).findViewById<View>(R.id.tv_ui_confirm).performClick()
        // A date dialog and then an hour dialog, both confirmed as shown.
        dialogWith(R.id.rv_time_hour).findViewById<View>(R.id.tv_ui_confirm).performClick()
        add.findViewById<android.widget.EditText>(R.id.et_msg).setText("追施钾肥")
        server.answer("app/index/greenhouse/planted/operate/saveOrUpdate", """{"code":200,"msg":"ok"}""")
        add.getTitleBar()!!.rightView.performClick()
        runUntil { add.isFinishing }
        val sent = JsonParser.parseString(server.requests.last { it.path == "app/index/greenhouse/planted/operate/saveOrUpdate" }.body).asJsonObject
        assertEquals("追施钾肥", sent["operateDesc"].asString)
        assertEquals("3", sent["operateType"].asString)
        // The record id 61 comes from the reloaded answer's greenhosuePlantedId.
        assertEquals(61, sent["greenhousePlantedId"].asInt)
        // createTime is the chosen day followed by a time.
        assertTrue(sent["createTime"].asString, Regex("$day \\d{2}:\\d{2}:\\d{2}").matches(sent["createTime"].asString))
    }

    @Test
    @Config(qualifiers = "h4000dp") // the long form, all on one screen
    fun J19_ownerInput() {
        logIn()
        // Two entries, created by users 7 and 8.
        server.answer("app/greenhouse/collectList", """{"code":200,"msg":"ok","data":[
            {"createBy":"me","createTime":"2024-05-01","customerName":"张三","customerPhone":"13700000001","createById":7,"id":101},
            {"createBy":"me","createTime":"2024-05-02","customerName":"李四","customerPhone":"13700000002","createById":8,"id":102}]}""")
        val owner = Robolectric.buildActivity(OwnerInputActivity1::class.java).setup().get()
        val root = owner.window.decorView
        runUntil { texts(root).containsAll(listOf("个人列表", "全部列表", "张三", "李四")) }
        // The first list request asks for listType 1.
        assertTrue(server.requests.last().body, server.requests.last().body.contains("\"listType\":1"))
        rowWith(root, "李四").performClick()
        val open = started(owner, EditOwnerInfoActivity::class.java)
        // The row passes its id as a Long and its createById as createId.
        assertEquals(102L, open.getLongExtra("id", 0))
        assertEquals(8, open.getIntExtra("createId", 0))

        // a new entry
        owner.getTitleBar()!!.rightView.performClick()
        server.answer("app/dict/data/sensorModeType/list", """{"code":200,"msg":"ok","data":[{"sensorName":"空气温湿度","sensorType":"1"}]}""")
        val edit = Robolectric.buildActivity(EditOwnerInfoActivity::class.java, started(owner, EditOwnerInfoActivity::class.java)).setup().get()
        runUntil { texts(edit.window.decorView).contains("空气温湿度") }
        edit.binding.tvSave.performClick()
        // The customer name is checked first.
        assertTrue(toasted("请输入客户名称"))
        edit.binding.tvName.setText("王五")
        edit.binding.tvPhone.setText("13700000003")
        edit.binding.tvSellType.performClick()
        // Confirming the one-column picker as shown selects 售卖, sent below as saleType "1".
        dialogWith(R.id.rv_one).findViewById<View>(R.id.tv_ui_confirm).performClick()
        assertEquals("售卖", edit.binding.tvSellType.text.toString())
        edit.binding.tvCkg.performClick()
        val size = dialogWith(R.id.et_c)
        // The size dialog wants the length first; with length and width set it still refuses a
        // missing height.
        size.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(toasted("请输入棚长"))
        size.findViewById<android.widget.EditText>(R.id.et_c).setText("60")
        size.findViewById<android.widget.EditText>(R.id.et_k).setText("8")
        size.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(toasted("请输入棚高"))
        size.findViewById<android.widget.EditText>(R.id.et_g).setText("3")
        size.findViewById<View>(R.id.tv_ok).performClick()
        // The size shows as length*width*height.
        assertEquals("60*8*3", edit.binding.tvCkg.text.toString())
        server.answer("app/greenhouse/collectSubmit", """{"code":200,"msg":"ok"}""")
        edit.binding.tvSave.performClick()
        runUntil { edit.isFinishing }
        val sent = JsonParser.parseString(server.requests.last { it.path == "app/greenhouse/collectSubmit" }.body).asJsonObject
        // All six go out as strings; the width key is spelled greenhouseWith.
        assertEquals(listOf("王五", "13700000003", "1", "60", "8", "3"), listOf("customerName", "customerPhone", "saleType",
            "greenhouseLength", "greenhouseWith", "greenhouseHeight").map { sent[it].asString })
        // The sensor list holds the dictionary answer's entry.
        assertEquals("空气温湿度", sent["sensorList"].asJsonArray[0].asJsonObject["sensorName"].asString)

        // the plain list of entries opens one too
        val list = Robolectric.buildActivity(OwnerInputActivity::class.java).setup().get()
        rowWith(list.window.decorView, "张三").performClick()
        // The plain list opens the editor too, with 张三's id, 101.
        assertEquals(101L, started(list, EditOwnerInfoActivity::class.java).getLongExtra("id", 0))
    }
}
