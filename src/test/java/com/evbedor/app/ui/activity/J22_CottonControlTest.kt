/*
 * Exercises the quilt and vent control screens, a second quilt screen from another package, and
 * two device detail screens, using canned server answers and replayed MQTT device reports. setUp
 * connects and then waits until SN-C1 has reported remote mode (state 1), so each test starts with
 * a controllable device unless it overrides that. Row taps are checked through the JSON commands
 * they publish, through HTTP bodies in server.requests, or through toasts. cargos() builds list
 * answers in which ids below 3 are quilts (type 1) and the rest are vents (type 2), each with up,
 * down and stop at 0x 0, 0x 1 and 0x 2.
 */
package com.evbedor.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.R
import com.evbedor.app.http.model.DeviceInfo
import com.evbedor.app.mqtt.DeviceManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.xw.repo.BubbleSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@Config(qualifiers = "h1600dp") // a tall screen: the lists sit below the labelled rows and tiles
class J22_CottonControlTest : DeviceControlTest() {

    @Before
    fun setUp() {
        connect()
        forgetLastClick()
        deviceSends("client/get", REMOTE) { runCatching { DeviceManager.getDevice("SN-C1").state == 1 }.getOrDefault(false) }
    }

    /**
     * The opener is generic over the screen class, so it serves both CottonControlActivity
     * classes. list picks the activity's RecyclerView, and the wait ends once that list holds the
     * two cargos answered beforehand.
     */
    private fun <T : Activity> open(type: Class<T>, cargoType: Int, list: (T) -> RecyclerView): T {
        // as LargeGreenHouseInfoActivity opens it for the quilt and vent tiles
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("GreenHouseId", 5).putExtra("CARGO_TYPE", cargoType)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        waitUntil { idleFor(50); list(activity).adapter!!.itemCount == 2 }
        return activity
    }

    /**
     * Parses the published command at index so single fields can be checked.
     */
    private fun command(index: Int) = JsonParser.parseString(commands()[index]).asJsonObject

    @Test
    fun J22_quiltsMoveStopAndOpenToARangeWithTheirLiveState() {
        // Only cargo 2 carries "orderNum":2, so the replace gives just quilt 2 an unfold of 30,
        // which its seek bar must show.
        server.answer("operation/getHouseBindCargoList", cargos(1, 2).replace("\"orderNum\":2", "\"orderNum\":2,\"unfold\":30"))
        val activity = open(CottonControlActivity::class.java, 1) { it.bind.recyclerView }
        val list = activity.bind.recyclerView
        assertEquals("棉被控制", activity.titleBar!!.title)
        assertEquals(30, (list.rowView(1, R.id.bsb) as BubbleSeekBar).progress)

        // quilt 1 reports rolling up, 35.5% open
        deviceSends("client/get", """{"deviceNo":"SN-C1","get":{"0x 50":0,"0x 51":1,"0x 9":1,"4x 1150":"35.5"}}""") {
            (list.rowView(0, R.id.tv_cargo_state) as TextView).text == "卷起中"
        }
        // The 4x 1150 value "35.5" is shown with two decimals and a percent sign.
        assertEquals("35.50%", (list.rowView(0, R.id.tv_progress) as TextView).text)
        activity.notify("SN-C1") // the status also tells that the device is online
        idleFor(100)
        // Even with the device online, the up button of quilt 1 stays disabled while it reports
        // rolling up.
        assertFalse(list.rowView(0, R.id.fl_up).isEnabled)

        list.rowView(0, R.id.fl_stop).performClick()
        waitUntil { commands().size == 1 }
        // The stop entry of the operate map is 0x 2 with variableType 3, and the command carries
        // that as operate 3.
        assertEquals("0x 2", command(0)["variableAddress"].asString)
        assertEquals(3, command(0)["operate"].asInt)
        // More than a second passes before each further tap in this test.
        idleFor(1100)
        list.rowView(1, R.id.fl_down).performClick()
        waitUntil { commands().size == 2 }
        // Row 1's down tap sends cargo 2 with the down address 0x 1.
        assertEquals(2, command(1)["cargoId"].asInt)
        assertEquals("0x 1", command(1)["variableAddress"].asString)

        // quilt 2 to 40% open: the server runs it and the device reports it waiting
        server.answer("operation/operateBach", """{"code":200,"msg":"ok"}""")
        (list.rowView(1, R.id.bsb) as BubbleSeekBar).setProgress(40f)
        idleFor(1100)
        list.rowView(1, R.id.tv_start).performClick()
        waitUntil { idleFor(50); ShadowToast.showedToast("命令已经发送,等待同步状态") }
        val batch = server.requests.single { it.path == "operation/operateBach" }.body
        assertTrue(batch, batch.contains("\"unfold\":40") && batch.contains("\"houseId\":5") && batch.contains("\"cancelFlag\":0"))
        // delayCargoStatusMap arrives as a JSON string inside the report. Status 2 for cargo 2
        // turns its start button into the stop label.
        deviceSends("client/get", """{"deviceNo":"SN-C1","delayCargoStatusMap":"{\"2\":2}","get":{"0x 50":0,"0x 51":1}}""") {
            (list.rowView(1, R.id.tv_start) as TextView).text == "停止"
        }

        // reset quilt 1 to "spread out"
        server.answer("operation/deviceReset", """{"code":200,"msg":"ok"}""")
        // The test lets the reset menu show for half a second before tapping the spread-out item,
        // which deviceReset must receive as operate 2.
        list.rowView(0, R.id.ll_reset).performClick()
        idleFor(500)
        tapItem(activity.window.decorView, "铺开到位")
        waitUntil { idleFor(50); ShadowToast.showedToast("重置命令已经发送,等待同步状态") }
        assertTrue(server.requests.single { it.path == "operation/deviceReset" }.body.contains("\"operate\":2"))
    }

    @Test
    fun ventsWaitWhileAQuiltMoves() {
        // Cargos 3 and 4 are vents, opened with cargo type 2.
        server.answer("operation/getHouseBindCargoList", cargos(3, 4))
        val list = open(CottonControlActivity::class.java, 2) { it.bind.recyclerView }.bind.recyclerView
        // 0x 9 at 1 is the same quilt-moving bit reported in the first test. The wait sees it
        // through cottonMoving, and a vent tap must then be refused with the quilt-busy toast.
        deviceSends("client/get", """{"deviceNo":"SN-C1","get":{"0x 50":0,"0x 51":1,"0x 9":1}}""") {
            DeviceManager.getDevice("SN-C1").cottonMoving
        }

        assertTapRefused(list.rowView(0, R.id.fl_up), "棉被正在操作中,风口不能进行操作,请稍后再试")
    }

    @Test
    fun anOfflineDeviceIsShownOffAndGetsNoCommand() {
        server.answer("operation/getHouseBindCargoList", cargos(1, 2))
        DeviceManager.addDevice("SN-C1", 0, 1) // the device went offline, still in remote mode
        val list = open(CottonControlActivity::class.java, 1) { it.bind.recyclerView }.bind.recyclerView
        // The offline row's up button is disabled, and a tap on it still gives the refusal toast
        // and no command.
        assertFalse(list.rowView(0, R.id.fl_up).isEnabled)

        assertTapRefused(list.rowView(0, R.id.fl_up), "当前设备不在线,或者未打至远程模式,命令下发失败")
    }

    @Test
    fun theSixthVentOpensWithItsOwnStoredState() {
        // This report arrives before the screen opens, and the wait checks cargo 5 in
        // DeviceManager. Row 1 (cargo 6) must then show its rolled-up state from what was stored,
        // with no report after opening.
        deviceSends("client/get", """{"deviceNo":"SN-C1","get":{"0x 50":0,"0x 51":1,"0x 71":1,"0x 79":1}}""") {
            DeviceManager.getDevice("SN-C1").cargoInfoList!!.single { it.cargoId == 5 }.upIng == 1
        }
        server.answer("operation/getHouseBindCargoList", cargos(5, 6))
        val list = open(CottonControlActivity::class.java, 2) { it.bind.recyclerView }.bind.recyclerView

        assertEquals("卷起到位", (list.rowView(1, R.id.tv_cargo_state) as TextView).text)
    }

    @Test
    fun quiltScreenOfTheCottonPackageRunsFromItsOwnIntent() {
        server.answer("operation/getHouseBindCargoList", cargos(1, 2))
        // The fully qualified name is the quilt screen of the app.cotton.control package, opened
        // with the same intent extras.
        val activity = open(app.cotton.control.CottonControlActivity::class.java, 1) { it.bind.recyclerView }
        val list = activity.bind.recyclerView

        // 0x 16 at 1 must show quilt 1 as spread out, after which the up tap sends 0x 0.
        deviceSends("client/get", """{"deviceNo":"SN-C1","get":{"0x 50":0,"0x 51":1,"0x 16":1}}""") {
            (list.rowView(0, R.id.tv_cargo_state) as TextView).text == "铺开到位"
        }
        list.rowView(0, R.id.fl_up).performClick()

        waitUntil { commands().size == 1 }
        assertEquals("0x 0", command(0)["variableAddress"].asString)
    }

    /** Opens the device detail screen of each package on device SN-D1, whose detail has the given quilt times. */
    private fun onEachDeviceDetailScreen(times: String, check: (Activity) -> Unit) {
        server.answer("pengfeng/phone/devicesDetail", """{"code":200,"msg":"ok","data":{"id":9,"motorType":2,
            "operateList":[{"step":4}],$times}}""")
        val info = Gson().fromJson("""{"deviceSn":"SN-D1","motorType":2,"id":9}""", DeviceInfo::class.java)
        // Both detail screens get the same intent and server answer. The published list is cleared
        // before each one, so check counts commands from zero.
        for (type in listOf(app.device.detail.DeviceDetailActivity::class.java, com.evbedor.app.core.DeviceDetailActivity::class.java)) {
            broker.published.clear()
            // The detail extra is the DeviceInfo parsed from JSON, carrying serial SN-D1, motor
            // type 2 and id 9.
            val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("detail", info)
            check(Robolectric.buildActivity(type, intent).setup().get())
        }
    }

    @Test
    fun deviceDetailScreensOfBothPackagesSendQuiltAndVentCommands() {
        onEachDeviceDetailScreen(""""quiltOneDownMaxTime":130,"quiltOneMaxTime":100,"quiltOneDelayTime":10""") { activity ->
            waitUntil { idleFor(50); ShadowToast.showedToast("接口请求成功9") }

            activity.findViewById<TextView>(R.id.btn_open).performClick()
            activity.findViewById<TextView>(R.id.btn_close2).performClick()

            waitUntil { commands().size == 2 }
            // The first command is compared as whole text, so field order and every field count.
            // step 4 comes from operateList and deviceId from id 9.
            assertEquals("""{"createBy":"1000000001","deviceId":9,"deviceSn":"SN-D1","motorType":2,"operate":1,"step":4,"type":1,"userId":83}""", commands()[0])
            assertEquals(4, command(1)["type"].asInt)
            assertEquals(2, command(1)["operate"].asInt)
            // The toast record is reset so the second screen's wait cannot pass on the first
            // screen's toast.
            ShadowToast.reset()
        }
    }

    @Test
    fun deviceDetailScreensTakeAnUnsetDeviceWithZeroTimes() {
        // Zero times must still appear in the description text once the detail has loaded.
        onEachDeviceDetailScreen(""""quiltOneDownMaxTime":0,"quiltOneMaxTime":0,"quiltOneDelayTime":0""") { activity ->
            waitUntil { idleFor(50); activity.findViewById<TextView>(R.id.tv_desc2).text.contains("最大铺开时间0-最大卷起0") }
        }
    }

    companion object {
        /**
         * The same remote-mode report that setUp replays.
         */
        const val REMOTE = """{"deviceNo":"SN-C1","get":{"0x 50":0,"0x 51":1}}"""

        /**
         * The id decides the name prefix and cargoType: ids 1 and 2 become quilts, 3 and up become
         * vents.
         */
        private fun cargo(id: Int) = """{"cargoId":$id,"cargoName":"${if (id < 3) "棉被" else "风口"}$id","deviceId":21,
            "cargoType":${if (id < 3) 1 else 2},"deviceNo":"SN-C1","deviceType":2,"orderNum":$id,
            "operateMap":[{"variableAddress":"0x 0","variableName":"卷起","variableType":1},
                          {"variableAddress":"0x 1","variableName":"铺开","variableType":2},
                          {"variableAddress":"0x 2","variableName":"停止","variableType":3}],
            "operatedMap":[],"operatingMap":[]}"""

        /**
         * cargos joins any number of cargo entries into one list answer for greenhouse 5 on SN-C1.
         */
        fun cargos(vararg ids: Int) = """{"code":200,"msg":"ok","data":{"greenhouseName":"一号棚","greenhouseId":5,
            "deviceNoList":["SN-C1"],"houseBindCargoList":[${ids.joinToString(",") { cargo(it) }}]}}"""
    }
}
