/*
 * Follows a quilt batch run from the group's greenhouse list to the cotton batch screen. The
 * greenhouse list marks SN-B1 as online and SN-B2 as offline, and the cargo answer offers three
 * quilts across both devices. Choosing greenhouse 1 and the quilt type starts
 * CottonBatchControlActivity. The test rebuilds that activity from the started intent after a
 * parcel round trip, then checks the batch request and the counts a status report produces.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.R
import com.evbedor.app.mqtt.DeviceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class J25_BatchControlTest : DeviceControlTest() {

    /**
     * Each greenhouse row holds a nested list of device states; this reads the first label of that
     * list.
     */
    private fun RecyclerView.stateText(position: Int) =
        (rowView(position, R.id.rec_state) as RecyclerView).rowView(0, R.id.tv_device_state).let { (it as TextView).text.toString() }

    @Test
    fun J25_quiltsOfTheChosenGreenhousesRunAsOneBatch() {
        connect()
        forgetLastClick()
        // state(1, 0) reports local mode, which shows as state 2 and as the local label in
        // greenhouse 1's row.
        deviceSends("client/get", state(1, 0)) { runCatching { DeviceManager.getDevice("SN-B1").state == 2 }.getOrDefault(false) }
        DeviceManager.addDevice("SN-B2", 0, 1) // offline
        server.answer("app/deviceBus/greenhouse/list", GREENHOUSES)
        server.answer("operation/getMoreHouseBindCargo", CARGO_TYPES)

        // as HomeFragment opens it for the shown group
        val intent = Intent(RuntimeEnvironment.getApplication(), BatchControlActivity::class.java).putExtra("GroupId", 3)
        val batch = Robolectric.buildActivity(BatchControlActivity::class.java, intent).setup().get()
        val greenhouses = batch.findViewById<RecyclerView>(R.id.rec)
        val types = batch.findViewById<RecyclerView>(R.id.rec_type)
        // Waits on the type list, which the cargo answer fills with a single entry because only
        // the quilt list is non-empty.
        waitUntil { idleFor(50); types.adapter!!.itemCount == 1 }
        assertEquals("本地", greenhouses.stateText(0))

        // Greenhouse 2 holds only the offline SN-B2, so choosing it is refused with a toast.
        greenhouses.rowView(1, R.id.ll_root).performClick()
        idleFor(100)
        assertEquals("大棚没有可在线设备无法使用", ShadowToast.getTextOfLatestToast())
        greenhouses.rowView(0, R.id.ll_root).performClick()
        // the device is switched to remote: the chosen greenhouse shows it
        deviceSends("client/get", state(0, 1)) { greenhouses.stateText(0) == "远程" }

        idleFor(1100)
        types.rowView(0, R.id.ll_root).performClick()
        // The type tap starts the batch screen, so the test takes the started intent from the
        // shadow.
        val next = shadowOf(batch).nextStartedActivity
        assertEquals(CottonBatchControlActivity::class.java.name, next.component!!.className)
        // the quilts of the chosen greenhouse's online device go on, as Android hands the intent over
        val parcel = Parcel.obtain().apply { next.writeToParcel(this, 0); setDataPosition(0) }
        val cotton = Robolectric.buildActivity(CottonBatchControlActivity::class.java, Intent.CREATOR.createFromParcel(parcel)).setup().get()
        val undoing = cotton.findViewById<TextView>(R.id.tv_undoing_count)
        assertEquals("棉被批量操控", cotton.titleBar!!.title)
        // Two quilts are pending: SN-B1's cargos 1 and 2. SN-B2's quilt stays out because its
        // greenhouse was not chosen.
        assertEquals("2", undoing.text)

        server.answer("operation/operateBach", """{"code":200,"msg":"ok","data":{"failedNum":0,"successNum":2,"totalNum":2,"warnMsgList":[]}}""")
        idleFor(1100)
        cotton.findViewById<View>(R.id.fl_start).performClick()
        waitUntil { idleFor(50); server.requests.any { it.path == "operation/operateBach" } }
        val body = server.requests.single { it.path == "operation/operateBach" }.body
        // The body must carry both of SN-B1's quilt ids and the fixed flags, and nothing of SN-B2.
        assertTrue(body, body.contains("\"cancelFlag\":0") && body.contains("\"cargoType\":1") && body.contains("\"delayTimeMs\":20000") &&
            body.contains("\"cargoId\":1") && body.contains("\"cargoId\":2") && !body.contains("SN-B2"))

        // the device reports quilt 1 running and quilt 2 done
        deviceSends("client/get", """{"deviceNo":"SN-B1","delayCargoStatusMap":"{\"1\":2,\"2\":3}","get":{"0x 50":0,"0x 51":1}}""") {
            cotton.findViewById<TextView>(R.id.tv_doing_count).text == "1"
        }
        assertEquals("1", cotton.findViewById<TextView>(R.id.tv_finish_count).text)
        assertEquals("0", undoing.text)
        assertEquals("立即停止", cotton.findViewById<TextView>(R.id.tv_start_doing).text)
    }

    companion object {
        /**
         * local and remote fill 0x 50 and 0x 51.
         */
        private fun state(local: Int, remote: Int) = """{"deviceNo":"SN-B1","get":{"0x 50":$local,"0x 51":$remote}}"""

        /**
         * onlineState is what separates greenhouse 1's device from greenhouse 2's. Both
         * greenhouses belong to group 3, the group in the intent.
         */
        private fun greenhouse(id: Int, device: String, online: Int) = """{"greenhouseId":$id,"greenhouseName":"${id}号棚","state":1,
            "deviceList":[{"deviceNo":"$device","onlineState":$online,"state":1}],"senserList":[],"greenhouseGroupIdList":[3]}"""

        val GREENHOUSES = """{"code":200,"msg":"ok","data":[${greenhouse(1, "SN-B1", 1)},${greenhouse(2, "SN-B2", 0)}]}"""

        private fun quilt(device: String, id: Int) = """{"cargoId":$id,"deviceType":2,"cargoName":"棉被$id","cargoType":1,
            "deviceId":${if (device == "SN-B1") 51 else 52},"deviceName":"卷帘机","deviceNo":"$device"}"""

        /**
         * Three quilts, two on SN-B1 and one on SN-B2; every other device list is empty.
         */
        val CARGO_TYPES = """{"code":200,"msg":"ok","data":{"deviceQuiltList":[${quilt("SN-B1", 1)},${quilt("SN-B1", 2)},${quilt("SN-B2", 1)}],
            "deviceFansList":[],"deviceWaterList":[],"deviceLightList":[],"deviceHeatList":[],"deviceIrrigateList":[],
            "deviceVentilateList":[],"deviceDripList":[],"deviceSprayList":[],"deviceExtList":[]}}"""
    }
}
