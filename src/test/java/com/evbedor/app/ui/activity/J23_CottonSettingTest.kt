/*
 * Covers the two quilt teaching screens, drop delay and travel time, each opened for greenhouse 5
 * and filled from a canned list of two quilts on SN-T1. A teach starts from a row's start button,
 * needs the confirm dialog accepted after its countdown, and is then posted to the server. Later
 * device reports (0x 41 and 0x 43 for the delay, 0x 37 and 0x 42 for travel) move the button text
 * through the running and done labels. The companion builds the lists so that each quilt's
 * addresses lie 56 above the previous quilt's.
 */
package com.evbedor.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CottonInitAdapter
import com.evbedor.app.R
import com.evbedor.app.mqtt.DeviceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class J23_CottonSettingTest : DeviceControlTest() {

    /**
     * The wait ends once the list answered for the screen holds both quilts.
     */
    private fun <T : Activity> open(type: Class<T>, list: (T) -> RecyclerView): T {
        // as UserGreenHouseSettingActivity opens them
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("GreenHouseId", 5)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        waitUntil { idleFor(50); list(activity).adapter!!.itemCount == 2 }
        return activity
    }

    /**
     * Reads the start button label of row 0, the label the reports change.
     */
    private fun RecyclerView.startText() = (rowView(0, R.id.tv_start) as TextView).text.toString()

    /**
     * Wraps extra get entries into a report that already has 0x 50 at 0 and 0x 51 at 1, the
     * remote-mode pair.
     */
    private fun state(get: String) = """{"deviceNo":"SN-T1","get":{"0x 50":0,"0x 51":1,$get}}"""

    /** Confirms the teach dialog once its ten-second countdown has let the button go. */
    private fun confirmTeach(activity: Activity) {
        idleFor(500)
        val sure = activity.window.decorView.findViewById<TextView>(R.id.tv_sure)
        // Half a second in, the countdown shows 9. Only after ten more seconds must the button be
        // enabled.
        assertEquals("确定(9)", sure.text.toString())
        idleFor(10_000)
        assertTrue(sure.isEnabled)
        sure.performClick()
    }

    private fun teachRequest(path: String, index: Int) = server.requests.filter { it.path == path }[index].body

    @Test
    fun J23_quiltDropDelayAndTravelTimeAreTaughtAndTheirStateShows() {
        connect()
        // The wait passes only once SN-T1 is known and online, which the travel-time screen relies
        // on later.
        deviceSends("client/get", state(""""0x 43":0""")) { runCatching { DeviceManager.getDevice("SN-T1").isOnline }.getOrDefault(false) }

        // drop delay: 3.9 s one step up, taught; the device reports teaching, then done
        server.answer("operation/getHouseBindQuiltDelayVariableList/5", DELAYS)
        server.answer("operation/quiltDelayTimeTeach", OK)
        val delay = open(CottonDelaySettingActivity::class.java) { it.bind.recyclerView }
        val delays = delay.bind.recyclerView
        // delayValue 39 is 3.9 s. One add step shows 4, and the teach request carries it back as
        // 40.
        delays.rowView(0, R.id.iv_num_add).performClick()
        assertEquals("4", (delays.rowView(0, R.id.tv_time) as TextView).text)
        delays.rowView(0, R.id.tv_start).performClick()
        confirmTeach(delay)
        waitUntil { idleFor(50); server.requests.any { it.path == "operation/quiltDelayTimeTeach" } }
        val start = teachRequest("operation/quiltDelayTimeTeach", 0)
        // Quilt 1's start address is 0x 39, from 39 + 56 × 0.
        assertTrue(start, start.contains("\"operate\":1") && start.contains("\"quiltDelayTime\":40") && start.contains("\"opeVariableAddress\":\"0x 39\""))
        deviceSends("client/get", state(""""0x 43":1,"0x 41":0""")) { delays.startText() == "紧急停止" }
        // While teaching runs, the same button sends a second request with the stop address 0x 40.
        delays.rowView(0, R.id.tv_start).performClick()
        waitUntil { idleFor(50); server.requests.count { it.path == "operation/quiltDelayTimeTeach" } == 2 }
        assertTrue(teachRequest("operation/quiltDelayTimeTeach", 1).contains("\"opeVariableAddress\":\"0x 40\""))
        deviceSends("client/get", state(""""0x 43":0,"0x 41":1""")) { delays.startText() == "示教完成" }

        // travel time: taught from the start address once the device has reported
        server.answer("operation/getHouseBindQuiltTeachVariableList/5", INITS)
        server.answer("operation/quiltTeach", OK)
        val init = open(CottonInitSettingActivity::class.java) { it.bind.recyclerView }
        val inits = init.bind.recyclerView
        // A teach is allowed only once the row is marked online by a report for its device.
        deviceSends("client/get", state(""""0x 42":0,"0x 37":0""")) { (inits.adapter as CottonInitAdapter).data[0].online }
        inits.rowView(0, R.id.tv_start).performClick()
        confirmTeach(init)
        waitUntil { idleFor(50); server.requests.any { it.path == "operation/quiltTeach" } }
        // Quilt 1's travel start address is 0x 35.
        assertTrue(teachRequest("operation/quiltTeach", 0).contains("\"variableAddress\":\"0x 35\""))
        deviceSends("client/get", state(""""0x 42":1,"0x 37":0""")) { inits.startText() == "紧急停止" }
        deviceSends("client/get", state(""""0x 42":0,"0x 37":1""")) { inits.startText() == "示教完成" }
    }

    @Test
    fun travelTimeTeachIsRefusedUntilTheDeviceReports() {
        connect()
        // The list names SN-T9, which never reports, so the tap gives the no-message toast and no
        // quiltTeach request is made.
        server.answer("operation/getHouseBindQuiltTeachVariableList/5", INITS.replace("SN-T1", "SN-T9"))
        val inits = open(CottonInitSettingActivity::class.java) { it.bind.recyclerView }.bind.recyclerView

        inits.rowView(0, R.id.tv_start).performClick()
        idleFor(100)

        assertEquals("未接收到该设备消息,请检查设备状态", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests.none { it.path == "operation/quiltTeach" })
    }

    companion object {
        const val OK = """{"code":200,"msg":"ok"}"""

        /**
         * For id 2 the addresses work out to 0x 95 and 0x 96, since 39 + 56 = 95.
         */
        private fun delay(id: Int) = """{"cargoId":$id,"cargoName":"棉被$id","delayValue":39,"delayValueId":$id,"deviceId":21,
            "deviceName":"卷帘机","deviceNo":"SN-T1","deviceType":2,"startVariableAddress":"0x ${39 + 56 * (id - 1)}",
            "stopVariableAddress":"0x ${40 + 56 * (id - 1)}","timeVariableAddress":"4x 1112"}"""

        /**
         * For id 2 the addresses work out to 0x 91 and 0x 92.
         */
        private fun init(id: Int) = """{"cargoId":$id,"cargoName":"棉被$id","deviceId":21,"deviceName":"卷帘机","deviceNo":"SN-T1",
            "deviceType":2,"startVariableAddress":"0x ${35 + 56 * (id - 1)}","stopVariableAddress":"0x ${36 + 56 * (id - 1)}"}"""

        val DELAYS = """{"code":200,"msg":"ok","data":[${delay(1)},${delay(2)}]}"""
        val INITS = """{"code":200,"msg":"ok","data":[${init(1)},${init(2)}]}"""
    }
}
