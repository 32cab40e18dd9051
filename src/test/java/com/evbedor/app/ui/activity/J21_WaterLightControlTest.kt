/*
 * Drives the water and fertiliser control screen end to end under Robolectric. A canned cargo list
 * fills two rows, device reports over MQTT switch the rows online, and row taps are checked as
 * JSON commands in the order they were published. Each test connects first, and the device state
 * (added offline, or reported) is in place before the taps. The companion object builds the server
 * answer and the two device state reports the tests replay.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evbedor.app.R
import com.evbedor.app.mqtt.DeviceManager
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class J21_WaterLightControlTest : DeviceControlTest() {

    /**
     * The cargo list is answered before the activity is built because the screen asks for it while
     * starting. The wait ends only once both cargos (ids 1 and 2) are rows, so callers can index
     * rows 0 and 1.
     */
    private fun open(): WaterLightControlActivity {
        server.answer("operation/getHouseBindCargoList", CARGOS)
        // as LargeGreenHouseInfoActivity opens it for the water/fertiliser tile
        val intent = Intent(RuntimeEnvironment.getApplication(), WaterLightControlActivity::class.java)
            .putExtra("GreenHouseId", 5).putExtra("CARGO_TYPE", 3)
        val activity = Robolectric.buildActivity(WaterLightControlActivity::class.java, intent).setup().get()
        waitUntil { idleFor(50); activity.bind.recyclerView.adapter!!.itemCount == 2 }
        return activity
    }

    @Test
    fun J21_outputsSwitchByMqttAndTheDeviceStateShows() {
        connect()
        DeviceManager.addDevice("SN-W1", 0, 1) // listed offline by the home screen
        val activity = open()
        val list = activity.bind.recyclerView
        assertEquals("水肥控制", activity.titleBar!!.title)
        // Row 0 shows the offline cover because SN-W1 was added offline before the screen opened.
        assertEquals(View.VISIBLE, list.rowView(0, R.id.fl_offline).visibility)

        // the device reports in remote mode: its rows come online
        deviceSends("client/get", REMOTE) { list.rowView(0, R.id.fl_offline).visibility == View.GONE }

        // Cargo 1 has maxTime "600", so its start command carries that timer unchanged, with the
        // first operate entry, 0x 60, as operate 1. The row then shows the timed-task state text.
        list.rowView(0, R.id.fl_up).performClick()
        waitUntil { commands().size == 1 }
        val start = JsonParser.parseString(commands()[0]).asJsonObject
        assertEquals("SN-W1", start["deviceNo"].asString)
        assertEquals(1, start["cargoId"].asInt)
        assertEquals(1, start["operate"].asInt)
        assertEquals("0x 60", start["variableAddress"].asString)
        assertEquals("600", start["maxTime"].asString)
        assertEquals("定时任务启动中", (list.rowView(0, R.id.tv_cargo_state) as TextView).text)

        // The stop tap sends the second operate entry, 0x 61, as the second command.
        list.rowView(0, R.id.fl_stop).performClick()
        waitUntil { commands().size == 2 }
        assertEquals("0x 61", JsonParser.parseString(commands()[1]).asJsonObject["variableAddress"].asString)

        // a channel with no timer: the default two hours is saved, then the start command carries it
        server.answer("operation/waterOrLightSetTime", """{"code":200,"msg":"ok"}""")
        list.rowView(1, R.id.fl_up).performClick()
        waitUntil { idleFor(50); commands().size == 3 }
        // Cargo 2 has maxTime "0", which the screen treats as unset. The save request with 72000
        // must come before the third command, and that command carries the same 72000.
        assertTrue(server.requests.single { it.path == "operation/waterOrLightSetTime" }.body.contains("\"maxTime\":72000"))
        assertEquals("72000", JsonParser.parseString(commands()[2]).asJsonObject["maxTime"].asString)
    }

    @Test
    fun aCommandToADeviceInLocalModeIsRefused() {
        connect()
        // runCatching turns the lookup of a device not yet known into false, so the wait keeps
        // polling until the report has set state 2.
        deviceSends("client/get", LOCAL) { runCatching { DeviceManager.getDevice("SN-W1").state == 2 }.getOrDefault(false) }
        val list = open().bind.recyclerView

        assertTapRefused(list.rowView(0, R.id.fl_up), "当前设备不在线,或者未打至远程模式,命令下发失败")
    }

    companion object {
        /**
         * REMOTE and LOCAL differ only in which of 0x 50 and 0x 51 is 1. The tests expect REMOTE
         * to bring the rows online and LOCAL to leave SN-W1 in state 2, where taps are refused.
         */
        const val REMOTE = """{"deviceNo":"SN-W1","get":{"0x 50":0,"0x 51":1}}"""
        const val LOCAL = """{"deviceNo":"SN-W1","get":{"0x 50":1,"0x 51":0}}"""

        /**
         * Each cargo has an open entry (variableType 1) and a close entry (variableType 2) at the
         * same two addresses. The id also feeds cargoName and orderNum.
         */
        private fun cargo(id: Int, maxTime: String) = """{"cargoId":$id,"cargoName":"水肥$id","deviceId":31,"cargoType":3,
            "deviceNo":"SN-W1","deviceType":2,"orderNum":$id,"maxTime":"$maxTime","startTime":"0",
            "operateMap":[{"variableAddress":"0x 60","variableName":"开$id","variableType":1},
                          {"variableAddress":"0x 61","variableName":"关$id","variableType":2}],
            "operatedMap":[],"operatingMap":[]}"""

        val CARGOS = """{"code":200,"msg":"ok","data":{"greenhouseName":"一号棚","greenhouseId":5,"deviceNoList":["SN-W1"],
            "houseBindCargoList":[${cargo(1, "600")},${cargo(2, "0")}]}}"""
    }
}
