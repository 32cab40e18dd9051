/*
 * Exercises the warning-plan screens against canned server answers. The tests cover the type and
 * plan tabs of SmartWarningPlanActivity, including setting a sensor's range, binding greenhouses
 * and saving the plan. They also cover creating a plan, the plans bound to one greenhouse, binding
 * from a plan's own screen, paging, and the plan list and form shown without a host. Each test
 * registers answers first, opens a screen, and clicks through it. waitUntilTicking then waits for
 * the UI or for server.requests to reach the expected state, and assertions inspect the recorded
 * request bodies as substrings.
 */
package com.evbedor.app.ui.activity

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseActivity
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@Config(qualifiers = "h1600dp") // a tall screen: the lists sit below the labelled rows and tiles
class J28_WarningPlansTest : StandInTest() {

    /**
     * Bare success answer, shared by the save and bind endpoints.
     */
    private val ok = """{"code":200,"msg":"ok"}"""

    /**
     * Two warning types. Only the first has a sensor with a unit, so its fragment shows one sensor
     * row, and the second type's id "4" is what a new plan must carry.
     */
    private val types = """{"code":200,"msg":"ok","data":[
        {"warnType":"1","warnTypeName":"温度","sensorTypeList":[{"sensorName":"空气温度","sensorType":"1001","sensorMeasureUnit":"℃"}]},
        {"warnType":"4","warnTypeName":"雨雪","sensorTypeList":[{"sensorName":"雨雪","sensorType":"1021"}]}]}"""

    /**
     * Two plans of the first type. Plan 21 comes first and is the one shown, so its id appears in
     * saved bodies; plan 22's owner 8 is checked when its settings open.
     */
    private val plans = """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":2,"lastPage":true,"items":[
        {"id":21,"owner":7,"intelligentWarnName":"夏季","warnType":1,"enableFlag":1,"delayTime":10,"startTime":"07:00","endTime":"20:00","startDate":"2024-05-01","endDate":"2024-09-30","detailList":[],"greenhouseList":[]},
        {"id":22,"owner":8,"intelligentWarnName":"冬季","warnType":1,"enableFlag":0,"delayTime":5,"startTime":"08:00","endTime":"18:00","startDate":"2024-11-01","endDate":"2025-02-28","detailList":[],"greenhouseList":[]}]}}"""

    @Before
    fun logIn() {
        AppState.isLogin = true
        AppState.userInfo = UserInfo(phonenumber = "13800000000", userId = 7)
    }

    /**
     * Every picker and confirm dialog is reached through this, so it must only be called after the
     * click that opens the dialog.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Turns the latest value picker to [value] and confirms it. */
    private fun pick(value: Int) {
        // The wheel is the first RecyclerView in the dialog. Scrolling to position n picks value
        // n; the last test relies on this when it expects "32" after pick(32).
        val wheel = findRecycler(dialog().window!!.decorView)
        wheel.scrollToPosition(value)
        // Waits until the wheel has laid out rows, so the confirm reads the scrolled position.
        waitUntilTicking { wheel.childCount > 0 }
        dialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
    }

    /**
     * Depth-first search in child order. A leaf that is not a list throws, and runCatching turns
     * that into null so the search moves on; a group with no list anywhere makes firstNotNullOf
     * throw, which the caller one level up also skips.
     */
    private fun findRecycler(view: View): RecyclerView = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }.firstNotNullOf { runCatching { findRecycler(it) }.getOrNull() }
        else -> error("no list")
    }

    /**
     * The fragment's views sit inside this container, so fragment ids are looked up under it.
     */
    private fun fragmentView(activity: BaseActivity): View = activity.findViewById(R.id.fl_content)

    /** SmartWarningPlanActivity with the types and the first type's plans shown. */
    private fun openPlans(): BaseActivity {
        server.answer("app/intelligent/warn/warnType/list", types)
        server.answer("app/intelligent/warn/list", plans)
        val activity = Robolectric.buildActivity(SmartWarningPlanActivity::class.java).setup().get()
        waitUntilTicking {
            activity.findViewById<RecyclerView>(R.id.rec_tab).childCount == 2 &&
                fragmentView(activity).findViewById<RecyclerView>(R.id.rec_small_tab)?.childCount == 2 &&
                fragmentView(activity).findViewById<RecyclerView>(R.id.rec_type_type).childCount == 1
        }
        return activity
    }

    private fun setRange(activity: BaseActivity, min: Int, max: Int) {
        // Row 0 is the single sensor of the first type; min is picked before max.
        val sensor = fragmentView(activity).findViewById<RecyclerView>(R.id.rec_type_type).getChildAt(0)
        sensor.findViewById<View>(R.id.ll_min).performClick()
        pick(min)
        sensor.findViewById<View>(R.id.ll_max).performClick()
        pick(max)
    }

    @Test
    fun J28_planOfAWarningTypeGetsValuesAndGreenhousesAndIsSaved() {
        // Two free greenhouses, both unchecked, so both must be clicked to be bound.
        server.answer("app/intelligent/warn/unbindGreenhouse/list", """{"code":200,"msg":"ok","data":[
            {"checked":0,"greenhouseId":31,"greenhouseName":"1号棚","intelligentWarnName":"","intelligentWarnId":21},
            {"checked":0,"greenhouseId":32,"greenhouseName":"2号棚","intelligentWarnName":"","intelligentWarnId":21}]}""")
        server.answer("app/intelligent/warn/save", ok)
        val activity = openPlans()
        val sensors = { fragmentView(activity).findViewById<RecyclerView>(R.id.rec_type_type) }
        assertEquals(listOf("温度", "雨雪"), texts(activity.findViewById(R.id.rec_tab)))
        assertTrue(texts(fragmentView(activity).findViewById(R.id.rec_small_tab)).containsAll(listOf("夏季", "冬季")))

        // min 10 and max 35 for the air temperature of the plan shown
        setRange(activity, 10, 35)
        // Rows show the picked value followed by the sensor's unit from the types fixture.
        waitUntilTicking { texts(sensors()).containsAll(listOf("10 ℃", "35 ℃")) }

        // both greenhouses bound
        fragmentView(activity).findViewById<View>(R.id.tv_connect).performClick()
        // The picker's list fills from the unbindGreenhouse answer, so the wait needs both a
        // showing dialog and two rows.
        waitUntilTicking { ShadowDialog.getLatestDialog()?.isShowing == true && findRecycler(dialog().window!!.decorView).childCount == 2 }
        val choices = findRecycler(dialog().window!!.decorView)
        // Each row is clicked and its checkbox is confirmed checked before the next click, so the
        // two toggles cannot race.
        for (row in 0..1) {
            choices.getChildAt(row).performClick()
            waitUntilTicking { choices.getChildAt(row).findViewById<CheckBox>(R.id.tv_select_checkbox).isChecked }
        }
        dialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
        val used = fragmentView(activity).findViewById<RecyclerView>(R.id.rec_used)
        // After confirming, both chosen greenhouses appear in the plan's used list.
        waitUntilTicking { used.adapter!!.itemCount == 2 }

        fragmentView(activity).findViewById<View>(R.id.btn_save).performClick()
        waitUntilTicking { server.requests.any { it.path == "app/intelligent/warn/save" } }
        val saved = server.requests.first { it.path == "app/intelligent/warn/save" }
        assertEquals("PUT", saved.method)
        // The greenhouse ids are expected in row order, 31 then 32.
        assertTrue(saved.body, saved.body.contains("\"id\":21") && saved.body.contains("\"minWarnValue\":10") &&
            saved.body.contains("\"maxWarnValue\":35") && saved.body.contains("\"greenhouseIds\":[31,32]"))
    }

    @Test
    fun greenhousesAlreadyOnThePlanStayChosenWhenThePickerIsConfirmed() {
        // Greenhouse 32 comes back already checked, so confirming without a click should keep it
        // and leave 31 out.
        server.answer("app/intelligent/warn/unbindGreenhouse/list", """{"code":200,"msg":"ok","data":[
            {"checked":0,"greenhouseId":31,"greenhouseName":"1号棚","intelligentWarnName":"","intelligentWarnId":21},
            {"checked":1,"greenhouseId":32,"greenhouseName":"2号棚","intelligentWarnName":"夏季","intelligentWarnId":21}]}""")
        server.answer("app/intelligent/warn/save", ok)
        val activity = openPlans()
        setRange(activity, 10, 35)

        fragmentView(activity).findViewById<View>(R.id.tv_connect).performClick()
        waitUntilTicking { ShadowDialog.getLatestDialog()?.isShowing == true && findRecycler(dialog().window!!.decorView).childCount == 2 }
        dialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
        fragmentView(activity).findViewById<View>(R.id.btn_save).performClick()
        waitUntilTicking { server.requests.any { it.path == "app/intelligent/warn/save" } }
        val saved = server.requests.first { it.path == "app/intelligent/warn/save" }.body
        assertTrue(saved, saved.contains("\"greenhouseIds\":[32]"))
    }

    @Test
    fun minimumAboveMaximumIsRefused() {
        val activity = openPlans()
        // Min 40 above max 30 must be refused with a toast, and no save request may go out.
        setRange(activity, 40, 30)
        fragmentView(activity).findViewById<View>(R.id.btn_save).performClick()
        waitForToast("请输入正确的预警值或最大预警值不能小于最低")
        assertTrue(server.requests.none { it.path == "app/intelligent/warn/save" })
    }

    @Test
    fun newPlanIsNamedForTheChosenTypeAndItsPlansReload() {
        server.answer("app/intelligent/warn/saveBase", ok)
        val activity = openPlans()
        // Selecting the second type (warnType "4") makes the title-bar action open the add dialog
        // named for that type.
        activity.findViewById<RecyclerView>(R.id.rec_tab).getChildAt(1).findViewById<View>(R.id.tv_tab).performClick()
        activity.titleBar!!.rightView.performClick()
        assertEquals("添加新雨雪告警方案", dialog().findViewById<TextView>(R.id.tv_title).text.toString())
        // An empty name raises a toast and leaves the dialog open, so the same dialog is filled in
        // next.
        dialog().findViewById<View>(R.id.tv_ok).performClick()
        waitForToast("方案名不能为空")
        dialog().findViewById<EditText>(R.id.et_name).setText("暴雨")
        dialog().findViewById<View>(R.id.tv_ok).performClick()
        // The wait for a third plan-list request covers the load on opening, the load on switching
        // type and the reload after saving.
        waitUntilTicking { server.requests.count { it.path == "app/intelligent/warn/list" } >= 3 }
        val sent = server.requests.single { it.path == "app/intelligent/warn/saveBase" }
        assertTrue(sent.body, sent.body.contains("\"warnType\":\"4\"") && sent.body.contains("\"intelligentWarnName\":\"暴雨\"") && sent.body.contains("\"owner\":7"))
    }

    @Test
    fun currentPlansOfAGreenhouseAreBoundAndOpenTheirSettings() {
        // Plans 21 and 22 are already bound to greenhouse 31; the picker offers plans 23 and 24.
        server.answer("app/deviceBus/intelligent/warn/bind/list", """{"code":200,"msg":"ok","data":[
            {"warnId":21,"intelligentWarnName":"夏季"},{"warnId":22,"intelligentWarnName":"冬季"}]}""")
        server.answer("app/intelligent/warn/unbindGreenhouse/list", """{"code":200,"msg":"ok","data":[
            {"checked":0,"greenhouseId":31,"greenhouseName":"春季","intelligentWarnName":"春季","intelligentWarnId":23},
            {"checked":0,"greenhouseId":31,"greenhouseName":"秋季","intelligentWarnName":"秋季","intelligentWarnId":24}]}""")
        server.answer("app/intelligent/warn/bindGreenhouse/save", ok)
        val activity = Robolectric.buildActivity(SmartWarningCurrentPlanActivity::class.java, Intent().putExtra("GreenHouseId", 31)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.plan_recycler_view)
        waitUntilTicking { list.childCount == 2 }
        assertTrue(texts(list).containsAll(listOf("夏季", "冬季")))
        // The pull-to-refresh layout must be at rest before the add button is clicked.
        waitUntilTicking { refreshAtRest(list.rootView) }

        activity.findViewById<View>(R.id.tv_add_control).performClick()
        waitUntilTicking { ShadowDialog.getLatestDialog()?.isShowing == true }
        val choices = findRecycler(dialog().window!!.decorView)
        waitUntilTicking { choices.childCount == 2 }
        // Row 1 is plan 24, so its id must be in the bind body, and the bound list is fetched a
        // second time afterwards.
        choices.getChildAt(1).performClick()
        dialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
        waitUntilTicking { server.requests.count { it.path == "app/deviceBus/intelligent/warn/bind/list" } == 2 }
        val bound = server.requests.single { it.path == "app/intelligent/warn/bindGreenhouse/save" }
        assertTrue(bound.body, bound.body.contains("\"greenhouseId\":31") && bound.body.contains("\"intelligentWarnId\":24"))

        // Row 1 of the bound list is plan 22, whose id travels to the settings screen as warnId.
        list.getChildAt(1).findViewById<View>(R.id.ll_root).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(WarningReportSettingActivity::class.java.name, settings.component!!.className)
        assertEquals(22, settings.getIntExtra("warnId", -1))
    }

    @Test
    fun greenhousesAreBoundToAPlanFromItsOwnScreen() {
        server.answer("app/mine/intelligent/warn/greenhouse/list", """{"code":200,"msg":"ok","data":[
            {"checked":0,"greenhouseId":31,"greenhouseName":"1号棚","intelligentSchemeId":21},
            {"checked":0,"greenhouseId":32,"greenhouseName":"2号棚","intelligentSchemeId":21}]}""")
        server.answer("app/mine/intelligent/warn/greenhouse/update", ok)
        // Starts from false so the test can see a successful bind switch notifications back on.
        AppState.notifyEnabled = false
        val activity = Robolectric.buildActivity(SmartWarningBindGreenHouseActivity::class.java, Intent().putExtra("warnId", 21)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntilTicking { list.childCount == 2 }
        assertEquals("选择", activity.titleBar!!.rightView.text.toString())
        activity.titleBar!!.rightView.performClick()
        // Confirming with nothing selected only toasts; the later single() proves no update
        // request was sent then.
        waitForToast("请至少选择一个大棚进行绑定操作")
        list.getChildAt(1).findViewById<View>(R.id.ll_root).performClick()
        waitUntilTicking { list.getChildAt(1).findViewById<CheckBox>(R.id.cb_selector).isChecked }
        activity.titleBar!!.rightView.performClick()
        waitForToast("绑定成功")
        val bound = server.requests.single { it.path == "app/mine/intelligent/warn/greenhouse/update" }.body
        assertTrue(bound, bound.contains("\"intelligentWarnId\":21") && bound.contains("\"greenhouseIds\":[32]"))
        // A successful bind finishes the screen and sets notifyEnabled back to true.
        assertTrue(activity.isFinishing && AppState.notifyEnabled)
    }

    @Test
    fun planListScreenLoadsTheNextPage() {
        // The first page reports total 3 with lastPage false, so more can be loaded.
        server.answer("app/intelligent/warn/list", """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":3,"lastPage":false,"items":[
            {"id":21,"owner":7,"intelligentWarnName":"夏季","greenhouseList":[]},{"id":22,"owner":8,"intelligentWarnName":"冬季","greenhouseList":[]}]}}""")
        val plans = Robolectric.buildActivity(app.cotton.control.SmartWarningPlanFragment::class.java).setup().get()
        val list = plans.findViewById<RecyclerView>(R.id.plan_recycler_view)
        waitUntilTicking { list.childCount == 2 }
        // The second page is answered only after the first page is shown, so the first load cannot
        // receive it.
        server.answer("app/intelligent/warn/list", """{"code":200,"msg":"ok","data":{"pageNum":2,"pageSize":20,"total":3,"lastPage":true,"items":[
            {"id":23,"owner":7,"intelligentWarnName":"春季","greenhouseList":[]}]}}""")
        val refresh = plans.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smart)
        // autoLoadMore is retried until a request asking for pageNum=2 is recorded.
        runUntil { refresh.autoLoadMore(); server.requests.any { it.query?.contains("pageNum=2") == true } }
        runUntil { texts(list).containsAll(listOf("夏季", "冬季", "春季")) }
    }

    @Test
    fun planListScreenAndPlanFormWithoutAHost() {
        server.answer("app/intelligent/warn/list", """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":2,"lastPage":true,"items":[
            {"id":21,"owner":7,"intelligentWarnName":"夏季","greenhouseList":[]},{"id":22,"owner":8,"intelligentWarnName":"冬季","greenhouseList":[]}]}}""")
        val plans = Robolectric.buildActivity(app.cotton.control.SmartWarningPlanFragment::class.java).setup().get()
        val list = plans.findViewById<RecyclerView>(R.id.plan_recycler_view)
        waitUntilTicking { list.childCount == 2 }
        // The detail link on row 1 opens settings with plan 22's id and its owner 8.
        list.getChildAt(1).findViewById<View>(R.id.tv_plan_detail).performClick()
        val settings = shadowOf(plans).nextStartedActivity
        assertEquals(WarningReportSettingActivity::class.java.name, settings.component!!.className)
        assertEquals(22, settings.getIntExtra("warnId", -1))
        assertEquals(8, settings.getIntExtra("ownerId", -1))

        // a new plan's form: values picked, greenhouses only once it is saved
        val form = hostFragment(app.ui.mine.SmartWarningInFragment.newInstance(-1, -1, "棚内温度")).requireView()
        form.findViewById<View>(R.id.ll_max).performClick()
        pick(32)
        // The max field shows the bare picked number, with no unit added.
        assertEquals("32", form.findViewById<TextView>(R.id.tv_max).text.toString())
        form.findViewById<View>(R.id.tv_connect).performClick()
        waitForToast("请先保存方案再执行操作")
    }
}
