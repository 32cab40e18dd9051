/*
 * Drives SmartAutoControllerPlanActivity against canned server answers. It loads two plans and
 * checks the tabs and the start time shown for the selected plan, then switches to the second
 * plan. It enables that plan and checks the PUT body, then deletes the first plan through a
 * confirm dialog. Each answer is registered before the click that causes its request, so the
 * screen's reload after the click sees the new data.
 */
package com.evbedor.app.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.R
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class J27_SmartAutoControllerPlanTest : DeviceControlTest() {

    @Test
    fun J27_planRecordsShowSwitchStartAndDelete() {
        login()
        server.answer("app/intelligent/scheme/list", J26_SmartCloudControlTest.PLANS)
        server.answer("app/intelligent/scheme/detail/41", J26_SmartCloudControlTest.plan(41, "07:00"))
        server.answer("app/intelligent/scheme/detail/42", J26_SmartCloudControlTest.plan(42, "08:30"))
        // from the home screen
        val plans = Robolectric.buildActivity(SmartAutoControllerPlanActivity::class.java).setup().get()
        val tabs = plans.findViewById<RecyclerView>(R.id.rec_tab)
        val start = { plans.findViewById<TextView>(R.id.tv_start_time)?.text }
        // The first tab's detail (plan 41) must have loaded before the tabs are read; polling in
        // 50 ms idle steps lets the chained list and detail calls finish.
        waitUntil { idleFor(50); start() == "07:00" }
        // Tab order follows the order of items in the list answer.
        assertEquals(listOf("保温方案", "通风方案"), (0..1).map { (tabs.rowView(it, R.id.tv_tab) as TextView).text.toString() })

        tabs.rowView(1, R.id.ll_root).performClick()
        waitUntil { idleFor(50); start() == "08:30" }
        idleFor(1000) // the pull-down indicator settles

        // the plan is started
        server.answer("app/intelligent/scheme/changeStatus", J26_SmartCloudControlTest.OK)
        // Re-answering detail/42 with enabled = 1 is what makes the button read the second label
        // once the screen refetches after the status change.
        server.answer("app/intelligent/scheme/detail/42", J26_SmartCloudControlTest.plan(42, "08:30", enabled = 1))
        val button = plans.findViewById<TextView>(R.id.tv_start_plan)
        assertEquals("开启", button.text)
        button.performClick()
        waitUntil { idleFor(50); button.text == "停用" }
        // single also fails if the click sent the status change more than once.
        val change = server.requests.single { it.path == "app/intelligent/scheme/changeStatus" }
        assertEquals("PUT", change.method)
        // Parsed JSON is compared so that key order and spacing in the body do not matter.
        assertEquals(JsonParser.parseString("""{"enableFlag":1,"schemeId":42}"""), JsonParser.parseString(change.body))

        // the first plan is deleted
        server.answer("app/intelligent/scheme/remove/41", J26_SmartCloudControlTest.OK)
        // The next list answer drops plan 41: total goes from 2 to 1, and the lazy regex cuts from
        // the object with id 41 up to the first "]}," that closes it.
        server.answer("app/intelligent/scheme/list", J26_SmartCloudControlTest.PLANS.replace(""""total":2""", """"total":1""")
            .replace(Regex("""\{"id":41.*?\]\},"""), ""))
        tabs.rowView(0, R.id.iv_tab).performClick()
        // Gives the confirm dialog time to show before getLatestDialog is read.
        idleFor(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        waitUntil { idleFor(50); tabs.adapter!!.itemCount == 1 }
        assertEquals("DELETE", server.requests.single { it.path == "app/intelligent/scheme/remove/41" }.method)
        assertEquals("通风方案", (tabs.rowView(0, R.id.tv_tab) as TextView).text)
    }
}
