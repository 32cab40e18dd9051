/*
 * Walks through the smart cloud control screens: the scheme list, the scheme editor with its
 * condition and trigger screens, the plan editor, the greenhouse current-scheme chooser, two
 * greenhouse binding screens, and the trigger dialog on its own. setUp logs in and answers the
 * sensor types, the cargo choices and the save call that every editor test needs.
 * AppState.smartCargoList must hold the two cargos before triggers are added. Editors are reached
 * by taps and picked up with openNext, values come from wheels turned in dialogs, and each save is
 * checked by parsing its request body.
 */
package com.evbedor.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppState
import app.ui.dialog.TriggerDialog
import com.evbedor.app.R
import com.evbedor.base.BaseDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@Config(qualifiers = "h1600dp") // a tall screen: the lists sit below the labelled rows and tiles
class J26_SmartCloudControlTest : DeviceControlTest() {

    @Before
    fun setUp() {
        login()
        server.answer("app/intelligent/scheme/sensorType/list", SENSORS)
        server.answer("app/intelligent/scheme/cargoSelect", CARGOS)
        server.answer("app/intelligent/scheme/save", OK)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun RecyclerView.text(position: Int, id: Int) = (rowView(position, id) as TextView).text.toString()

    /**
     * Parses the body of the save request at index, where the default 0 is the first save.
     */
    private fun saved(index: Int = 0): JsonObject =
        JsonParser.parseString(server.requests.filter { it.path == "app/intelligent/scheme/save" }[index].body).asJsonObject

    /** Adds a trigger from [from]'s add button: [cargo] (another than the first by its menu), the wheel turned [rows] rows. */
    private fun addTrigger(from: Activity, cargo: String? = null, rows: Int = 2): Activity {
        from.tap(R.id.tv_add_trigger)
        val trigger = openNext()
        // With no cargo given, the trigger keeps the first cargo the screen offers.
        if (cargo != null) {
            trigger.tap(R.id.ll_condition)
            idleFor(500)
            tapItem(trigger.window.decorView, cargo)
        }
        trigger.tap(R.id.tv_number)
        turnWheel(R.id.rv_one, rows).findViewById<View>(R.id.tv_ui_confirm).performClick()
        // The trigger screen is returned either finishing or still open, so callers can see
        // whether it was accepted.
        trigger.tap(R.id.tv_sure)
        idleFor(100)
        return trigger
    }

    @Test
    fun J26_aSchemeGetsAConditionAndATriggerAndIsSaved() {
        server.answer("app/mine/intelligent/scheme/list/7", SCHEMES)
        server.answer("app/intelligent/scheme/detail/31", DETAIL)
        // from the greenhouse settings
        val schemes = Robolectric.buildActivity(SmartCloudControlActivity::class.java).setup().get()
        val list = schemes.findViewById<RecyclerView>(R.id.plan_recycler_view)
        // Waits on the cargo list as well, so triggers added later have cargos to choose from.
        waitUntil { idleFor(50); list.adapter!!.itemCount == 2 && AppState.smartCargoList.size == 2 }
        // greenhouseCount 2 from SCHEMES appears in the row label.
        assertEquals("保温(2个大棚正在使用)", list.text(0, R.id.tv_tab))

        list.rowView(0, R.id.ll_root).performClick()
        val editor = openNext()
        // The editor fills from detail 31, and the filled name shows that the load is done.
        waitUntil { idleFor(50); editor.findViewById<EditText>(R.id.et_name).text.toString() == "保温" }

        // a condition: the first sensor above the value on the wheel
        editor.tap(R.id.tv_add_condition)
        val condition = openNext()
        // Confirming before any value is picked is refused with a toast and leaves the screen
        // open.
        condition.tap(R.id.tv_sure)
        idleFor(100)
        assertEquals("请确认传感器的值", ShadowToast.getTextOfLatestToast())
        condition.tap(R.id.tv_number)
        turnWheel(R.id.rv_one, 3).findViewById<View>(R.id.tv_ui_confirm).performClick()
        // The value read from the label is what the save must carry, whatever row the wheel landed
        // on.
        val degrees = condition.text(R.id.tv_number).toInt()
        condition.tap(R.id.tv_sure)
        assertTrue(condition.isFinishing)

        // a trigger: the second cargo opened to the value on the wheel
        val trigger = addTrigger(editor, "上风口")
        assertTrue(trigger.isFinishing)
        val triggers = editor.findViewById<RecyclerView>(R.id.trigger_recycler_view)
        assertEquals("上风口", triggers.text(0, R.id.tv_type))
        val percent = triggers.text(0, R.id.tv_value).toInt()
        assertTrue(degrees > 0 && percent > 0)

        (editor as AddSmartCloudControlActivity).titleBar!!.rightView.performClick()
        waitUntil { idleFor(50); ShadowToast.showedToast("设置成功") }
        val body = saved()
        assertEquals(31, body["id"].asInt)
        assertEquals("保温", body["intelligentSchemeName"].asString)
        assertEquals("100", body["iconCode"].asString)
        // The condition comes first and the trigger second: sensor type 1001 is the first sensor,
        // and cargo 12 is the second cargo.
        val (sensor, cargo) = body["detailList"].asJsonArray.map { it.asJsonObject }
        assertEquals("1001", sensor["sensorType"].asString)
        assertEquals(degrees, sensor["schemeValue"].asInt)
        assertEquals(12, cargo["cargoId"].asInt)
        assertEquals(percent, cargo["schemeValue"].asInt)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun anEditedSchemeKeepsItsConditionAndTrigger() {
        // This detail already has a sensor condition at 25 and a cargo trigger at 50. They must
        // load into the two lists and be saved back in that order.
        server.answer("app/intelligent/scheme/detail/31", DETAIL.replace(""""detailList":[]""", """"detailList":[
            {"detailType":1,"sensorName":"室内温度","sensorType":"1001","logicalOperator":"1","measureUnit":"℃","schemeValue":25},
            {"detailType":2,"cargoId":12,"cargoType":2,"operateType":"1","measureUnit":"","schemeValue":50}]"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), AddSmartCloudControlActivity::class.java).putExtra("schemeId", 31)
        val editor = Robolectric.buildActivity(AddSmartCloudControlActivity::class.java, intent).setup().get()
        waitUntil { idleFor(50); editor.findViewById<EditText>(R.id.et_name).text.toString() == "保温" }
        assertEquals("室内温度", editor.findViewById<RecyclerView>(R.id.condition_recycler_view).text(0, R.id.tv_type))
        assertEquals(1, editor.findViewById<RecyclerView>(R.id.trigger_recycler_view).adapter!!.itemCount)

        editor.titleBar!!.rightView.performClick()
        waitUntil { idleFor(50); ShadowToast.showedToast("设置成功") }
        assertEquals(listOf(25, 50), saved()["detailList"].asJsonArray.map { it.asJsonObject["schemeValue"].asInt })
    }

    @Test
    fun aSchemeTakesOneTriggerPerCargo() {
        server.answer("app/intelligent/scheme/list", PLANS)
        server.answer("app/intelligent/scheme/detail/41", plan(41, "07:00"))
        // the scheme's own editor, in the auto-control plans
        val plans = Robolectric.buildActivity(SmartAutoControllerPlanActivity::class.java).setup().get()
        // The start-time label shows once plan 41's detail has loaded.
        waitUntil { idleFor(50); plans.findViewById<TextView>(R.id.tv_start_time)?.text == "07:00" && AppState.smartCargoList.size == 2 }

        // The first trigger takes the default 棉被1 (id 11) and the second 上风口 (id 12). The third
        // picks 棉被1 again and is refused, so that screen stays open.
        assertTrue(addTrigger(plans).isFinishing)
        assertTrue(addTrigger(plans, "上风口").isFinishing)
        val again = addTrigger(plans)
        assertEquals("已存在相同执行条件", ShadowToast.getTextOfLatestToast())
        assertFalse(again.isFinishing)
        val triggers = plans.findViewById<RecyclerView>(R.id.trigger_recycler_view)
        assertEquals(listOf("棉被1", "上风口"), (0..1).map { triggers.text(it, R.id.tv_type) })

        plans.tap(R.id.btn_save)
        waitUntil { idleFor(50); ShadowToast.showedToast("设置成功") }
        // The plan's sensor condition has no cargoId, so it maps to 0 ahead of 11 and 12, giving
        // [0, 11, 12].
        assertEquals(listOf(0, 11, 12), saved()["detailList"].asJsonArray.map { it.asJsonObject["cargoId"]?.takeIf { id -> !id.isJsonNull }?.asInt ?: 0 })
    }

    @Test
    fun theGreenhouseChoosesItsCurrentSchemes() {
        // Only scheme 31 is bound. The mine list offers 31 as checked and 32 as unchecked.
        server.answer("app/deviceBus/intelligent/scheme/bind/list", """{"code":200,"msg":"ok","data":[{"intelligentSchemeName":"保温","schemeId":31}]}""")
        server.answer("app/deviceBus/intelligent/scheme/mine/list", """{"code":200,"msg":"ok","data":[
            {"checked":1,"greenhouseId":5,"intelligentSchemeName":"保温","intelligentWarnName":"","schemeId":31,"intelligentWarnId":0},
            {"checked":0,"greenhouseId":5,"intelligentSchemeName":"通风","intelligentWarnName":"","schemeId":32,"intelligentWarnId":0}]}""")
        server.answer("app/deviceBus/intelligent/scheme/greenhouse/save", OK)
        // from the greenhouse settings
        val intent = Intent(RuntimeEnvironment.getApplication(), GreenHouseCurrentCloudControlActivity::class.java).putExtra("GreenHouseId", 5)
        val current = Robolectric.buildActivity(GreenHouseCurrentCloudControlActivity::class.java, intent).setup().get()
        val list = current.findViewById<RecyclerView>(R.id.plan_recycler_view)
        waitUntil { idleFor(50); list.adapter!!.itemCount == 1 }
        assertEquals("保温", list.text(0, R.id.tv_plan_name))

        current.tap(R.id.tv_add_control)
        waitUntil { idleFor(50); ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Picking 通风 adds 32 to the already checked 31, so the save carries [31, 32].
        tapItem(dialog.window!!.decorView, "通风")
        dialog.findViewById<View>(R.id.tv_ui_confirm).performClick()
        waitUntil { idleFor(50); server.requests.any { it.path == "app/deviceBus/intelligent/scheme/greenhouse/save" } }
        val body = JsonParser.parseString(server.requests.single { it.path == "app/deviceBus/intelligent/scheme/greenhouse/save" }.body).asJsonObject
        assertEquals(5, body["greenhouseId"].asInt)
        assertEquals(listOf(31, 32), body["schemeIds"].asJsonArray.map { it.asInt })

        // The detail tap opens the editor with schemeId 31 in its intent.
        list.rowView(0, R.id.tv_plan_detail).performClick()
        val editor = openNext()
        assertEquals(31, editor.intent.getIntExtra("schemeId", -1))
    }

    @Test
    fun greenhousesAreBoundToASchemeFromItsOwnIntent() {
        server.answer("app/mine/intelligent/scheme/greenhouse/list", """{"code":200,"msg":"ok","data":[
            {"checked":0,"greenhouseId":5,"greenhouseName":"一号棚","intelligentSchemeId":31},
            {"checked":0,"greenhouseId":6,"greenhouseName":"二号棚","intelligentSchemeId":31}]}""")
        server.answer("app/mine/intelligent/scheme/greenhouse/save", OK)
        val intent = Intent(RuntimeEnvironment.getApplication(), SmartControlBindGreenHouseActivity::class.java).putExtra("schemeId", 31)
        val bind = Robolectric.buildActivity(SmartControlBindGreenHouseActivity::class.java, intent).setup().get()
        val list = bind.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { idleFor(50); list.adapter!!.itemCount == 2 }

        bind.titleBar!!.rightView.performClick()
        idleFor(100)
        // Saving with no greenhouse picked is refused with a toast. After row 1 is picked, the
        // request holds only greenhouse 6.
        assertEquals("请掷筛选择一个大棚进行绑定操作", ShadowToast.getTextOfLatestToast())
        list.rowView(1, R.id.ll_root).performClick()
        bind.titleBar!!.rightView.performClick()

        waitUntil { idleFor(50); ShadowToast.showedToast("绑定成功") }
        // The body is compared as whole text, so field order counts.
        assertEquals("""{"intelligentSchemeId":31,"greenhouseIds":[6]}""",
            server.requests.single { it.path == "app/mine/intelligent/scheme/greenhouse/save" }.body)
        assertTrue(bind.isFinishing)
    }

    @Test
    fun theCottonPackageSchemeListBindsGreenhousesFromItsOwnIntent() {
        server.answer("app/intelligent/scheme/list", PLANS)
        server.answer("app/intelligent/scheme/unbindGreenhouse/list", """{"code":200,"msg":"ok","data":[
            {"checked":0,"greenhouseId":5,"intelligentWarnName":"","greenhouseName":"一号棚","intelligentWarnId":0},
            {"checked":0,"greenhouseId":6,"intelligentWarnName":"","greenhouseName":"二号棚","intelligentWarnId":0}]}""")
        server.answer("app/intelligent/scheme/bindGreenhouse/save", OK)
        // SmartCloudControlFragment is built as an activity here. Scheme 41 is first in PLANS and
        // is the one bound.
        val schemes = Robolectric.buildActivity(app.cotton.control.SmartCloudControlFragment::class.java).setup().get()
        val list = schemes.findViewById<RecyclerView>(R.id.plan_recycler_view)
        waitUntil { idleFor(50); list.adapter!!.itemCount == 2 }
        assertEquals("保温方案", list.text(0, R.id.tv_plan_name))

        list.rowView(0, R.id.tv_add_gh).performClick()
        waitUntil { idleFor(50); ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Both greenhouses start unchecked, so only 二号棚 (id 6) is sent.
        tapItem(dialog.window!!.decorView, "二号棚")
        dialog.findViewById<View>(R.id.tv_ui_confirm).performClick()

        waitUntil { idleFor(50); ShadowToast.showedToast("修改成功") }
        val body = JsonParser.parseString(server.requests.single { it.path == "app/intelligent/scheme/bindGreenhouse/save" }.body).asJsonObject
        assertEquals(41, body["intelligentSchemeId"].asInt)
        assertEquals(listOf(6), body["greenhouseIds"].asJsonArray.map { it.asInt })
    }

    @Test
    fun theTriggerDialogHandsOnItsPicksWithTheUnitOfTheCondition() {
        // nothing opens it yet (AddSmartCloudControlActivity's two private builders of it are unused): built on its own
        val activity = Robolectric.buildActivity(SmartCloudControlActivity::class.java).setup().get()
        // picked stays null unless onConfirm runs, so the final assert also fails if confirm hands
        // nothing over.
        var picked: List<String>? = null
        TriggerDialog.Builder(activity).setListener(object : TriggerDialog.OnTriggerListener {
            override fun onConfirm(dialog: BaseDialog, hour: String, minute: String, second: String, second1: String) {
                picked = listOf(hour, minute, second, second1)
            }

            override fun onCancel(dialog: BaseDialog) {}
        }).show()
        idleFor(300)
        val dialog = ShadowDialog.getLatestDialog()
        val conditions = dialog.findViewById<RecyclerView>(R.id.rv_time_hour)
        // Scrolling the first wheel by one row height moves it from the first sensor to the
        // second. The unit expected is that sensor's %.
        conditions.smoothScrollBy(0, conditions.getChildAt(0).height)
        // Gives the scroll time to settle before confirming.
        idleFor(1000)
        dialog.findViewById<View>(R.id.tv_ui_confirm).performClick()

        assertEquals(listOf("室内湿度", "大于", "0", "%"), picked)
    }

    companion object {
        const val OK = """{"code":200,"msg":"ok"}"""

        /**
         * Two sensor types: 1001 in ℃ and 1002 in %.
         */
        val SENSORS = """{"code":200,"msg":"ok","data":[
            {"sensorMeasureUnit":"℃","sensorName":"室内温度","sensorType":"1001","transparentIconUrl":"","transparentIconId":1},
            {"sensorMeasureUnit":"%","sensorName":"室内湿度","sensorType":"1002","transparentIconUrl":"","transparentIconId":2}]}"""

        /**
         * Ids 11 and 12 are the cargo ids that saved triggers carry.
         */
        val CARGOS = """{"code":200,"msg":"ok","data":[
            {"sensorMeasureUnit":"%","cargoName":"棉被1","id":11,"cargoType":1,"transparentIconUrl":""},
            {"sensorMeasureUnit":"%","cargoName":"上风口","id":12,"cargoType":2,"transparentIconUrl":""}]}"""

        val SCHEMES = """{"code":200,"msg":"ok","data":[{"greenhouseCount":2,"id":31,"intelligentSchemeName":"保温"},
            {"greenhouseCount":0,"id":32,"intelligentSchemeName":"通风"}]}"""

        /**
         * detailList is empty here, and the edit test replaces it with a condition and a trigger.
         */
        val DETAIL = """{"code":200,"msg":"ok","data":{"delayTime":10,"detailList":[],"startTime":"07:00","endTime":"18:00",
            "startDate":"2025-01-01","endDate":"2025-12-31","excuteOneFlag":1,"excuteStrategy":"1","noticeStrategy":"1",
            "iconCode":"100","id":31,"intelligentSchemeName":"保温","transparentIconUrl":"","owner":7,"remark":""}}"""

        /** Auto-control plans (the list of schemes with their greenhouses). */
        val PLANS = """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":50,"total":2,"lastPage":true,"items":[
            {"id":41,"intelligentSchemeName":"保温方案","owner":7,"greenhouseList":[{"greenhouseId":5,"greenhouseName":"一号棚","intelligentSchemeId":41,"checked":1}]},
            {"id":42,"intelligentSchemeName":"通风方案","owner":7,"greenhouseList":[]}]}}"""

        /** One plan's detail: a sensor condition, a greenhouse, sunny weather. */
        fun plan(id: Int, start: String, enabled: Int = 0) = """{"code":200,"msg":"ok","data":{"id":$id,"owner":7,"enableFlag":$enabled,
            "intelligentSchemeName":"方案$id","delayTime":10,"startTime":"$start","endTime":"18:00","startDate":"2025-01-01",
            "endDate":"2025-12-31","iconCode":"100,150",
            "greenhouseList":[{"greenhouseId":5,"greenhouseName":"一号棚","intelligentSchemeId":$id,"checked":1}],
            "detailList":[{"detailType":1,"sensorName":"室内温度","sensorType":"1001","logicalOperator":"1","measureUnit":"℃","schemeValue":25}]}}"""
    }
}
