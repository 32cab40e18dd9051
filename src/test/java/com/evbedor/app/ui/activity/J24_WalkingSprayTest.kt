/*
 * Opens the walking sprayer screen with cargo type 12 and two sprayer cargos on SN-S1. It first
 * checks that a device added offline refuses taps, then that after a remote report the forward,
 * valve and auto buttons publish their addresses over MQTT. Last, the auto run time is picked on
 * two wheels and posted to the server as one count of minutes.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.R
import com.evbedor.app.manager.PickerLayoutManager
import com.evbedor.app.mqtt.DeviceManager
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class J24_WalkingSprayTest : DeviceControlTest() {

    @Test
    fun J24_sprayerCommandsGoByMqttAndItsAutoTimeIsSet() {
        connect()
        DeviceManager.addDevice("SN-S1", 0, 1) // listed offline by the home screen
        server.answer("operation/getHouseBindCargoList", SPRAYER)
        // as LargeGreenHouseInfoActivity opens it for the sprayer tile
        val intent = Intent(RuntimeEnvironment.getApplication(), WalkingSprayActivity::class.java)
            .putExtra("GreenHouseId", 5).putExtra("CARGO_TYPE", 12)
        val activity = Robolectric.buildActivity(WalkingSprayActivity::class.java, intent).setup().get()
        val list = activity.bind.recyclerView
        waitUntil { idleFor(50); list.adapter!!.itemCount == 2 }
        assertEquals("行走喷雾柜设置", activity.titleBar!!.title)
        // SN-S1 was added offline before the screen opened, so row 0 shows the offline cover.
        assertEquals(View.VISIBLE, list.rowView(0, R.id.fl_offline).visibility)
        assertTapRefused(list.rowView(0, R.id.fl_up), "当前设备不在线,或者未打至远程模式,命令下发失败")
        forgetLastClick()

        deviceSends("client/get", """{"deviceNo":"SN-S1","get":{"0x 50":0,"0x 51":1}}""") {
            list.rowView(0, R.id.fl_offline).visibility == View.GONE
        }
        // Three taps on row 0 in a row, whose commands must arrive in tap order.
        for (id in listOf(R.id.fl_up, R.id.zf_kg, R.id.tv_auto_start)) list.rowView(0, id).performClick()
        waitUntil { commands().size == 3 }
        // forward, left valve on, auto
        assertEquals(listOf("0x 100", "0x 104", "0x 103"), commands().map { JsonParser.parseString(it).asJsonObject["variableAddress"].asString })

        // auto run time: the picker's hours and minutes go to the server in minutes
        server.answer("operation/setSprayAddressValue", """{"code":200,"msg":"ok"}""")
        list.rowView(0, R.id.ll_time).performClick()
        // The minute wheel is turned five rows. The expected body is built from the positions the
        // wheels actually picked.
        val dialog = turnWheel(R.id.rv_time_minute, 5)
        val (hour, minute) = listOf(R.id.rv_time_hour, R.id.rv_time_minute)
            .map { (dialog.findViewById<RecyclerView>(it).layoutManager as PickerLayoutManager).getPickedPosition() }
        assertTrue(minute > 0)
        dialog.findViewById<View>(R.id.tv_ui_confirm).performClick()
        waitUntil { idleFor(50); ShadowToast.showedToast("下发成功,等待同步") }
        val body = server.requests.single { it.path == "operation/setSprayAddressValue" }.body
        // The total is hours × 60 + minutes; for example, 1 hour and 5 minutes is sent as 65.
        assertTrue(body, body.contains("\"autoVariableAddressValue\":${hour * 60 + minute}") && body.contains("\"deviceNo\":\"SN-S1\""))
    }

    companion object {
        /**
         * Nine operate entries at 0x 100 to 0x 108 with variableType 1 to 9. Forward, left valve
         * and auto map to types 1, 5 and 4, which gives 0x 100, 0x 104 and 0x 103.
         */
        private fun sprayer(id: Int) = """{"cargoId":$id,"cargoName":"喷雾柜$id","deviceId":41,"cargoType":12,
            "deviceNo":"SN-S1","deviceType":2,"orderNum":$id,
            "operateMap":[${(0..8).joinToString(",") { """{"variableAddress":"0x ${100 + it}","variableName":"操作$it","variableType":${it + 1}}""" }}],
            "operatedMap":[],"operatingMap":[]}"""

        val SPRAYER = """{"code":200,"msg":"ok","data":{"greenhouseName":"一号棚","greenhouseId":5,"deviceNoList":["SN-S1"],
            "houseBindCargoList":[${sprayer(1)},${sprayer(2)}]}}"""
    }
}
