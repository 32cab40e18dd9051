/*
 * Tests the warning-plan settings screen, which opens with a plan id and its owner's id as intent
 * extras. The first test loads a plan with one sensor enabled and one disabled. It switches the
 * disabled one on, picks a new maximum from the wheel dialog, saves, and inspects the POST body.
 * The second test checks that a missing name or start time blocks saving, and that a user who is
 * not the owner gets a read-only form. Login and AppState.notifyEnabled are reset before each
 * test, because a successful save is expected to turn the flag on.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@Config(qualifiers = "h1600dp") // a tall screen: the lists sit below the labelled rows and tiles
class J31_WarningReportSettingTest : StandInTest() {

    @Before
    fun logIn() {
        AppState.isLogin = true
        AppState.userInfo = UserInfo(phonenumber = "13800000000", userId = 7)
        // Starts false, so the save test can see the screen turn it on.
        AppState.notifyEnabled = false
    }

    /**
     * warnId and ownerId go in as Int extras. The refusal test passes -1 for both and answers no
     * detail for that id.
     */
    private fun open(warnId: Int, ownerId: Int) = Robolectric.buildActivity(WarningReportSettingActivity::class.java,
        Intent().putExtra("warnId", warnId).putExtra("ownerId", ownerId)).setup().get()

    /**
     * Depth-first search for the first RecyclerView under view. A leaf that is not a ViewGroup
     * throws on the cast, runCatching turns that into null, and firstNotNullOf moves on to the
     * next child. If no RecyclerView exists anywhere, it throws NoSuchElementException.
     */
    private fun wheel(view: View): RecyclerView = view as? RecyclerView
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { wheel(view.getChildAt(it)) }.getOrNull() }

    @Test
    fun J31_planSensorsAreSwitchedAndGivenValuesAndSaved() {
        // Plan 5 is owned by user 7, the logged-in user, so its form stays editable. The first
        // sensor is enabled with a maximum of 30; the second is disabled.
        server.answer("app/intelligent/warn/detail/5", """{"code":200,"msg":"ok","data":{"id":5,"intelligentWarnName":"大棚温湿度","owner":7,
            "startTime":"07:00","endTime":"20:00","startDate":"2024-05-01","endDate":"2024-09-30","delayTime":0,"excuteOneFlag":0,"remark":"",
            "detailList":[{"id":1,"sensorName":"空气温度","sensorType":"1001","sensorMeasureUnit":"℃","enableFlag":1,"minWarnValue":5,"maxWarnValue":30},
                          {"id":2,"sensorName":"空气湿度","sensorType":"1002","sensorMeasureUnit":"%","enableFlag":0,"minWarnValue":20,"maxWarnValue":90}]}}""")
        server.answer("app/intelligent/warn/save", """{"code":200,"msg":"ok"}""")
        val activity = open(5, 7)
        val sensors = activity.findViewById<RecyclerView>(R.id.rec_warning)
        waitUntilTicking { sensors.childCount == 2 }
        assertEquals("大棚温湿度", activity.findViewById<EditText>(R.id.et_name).text.toString())
        // Each row shows the sensor name and unit joined by a space, followed by its state in
        // brackets.
        assertTrue(texts(sensors).containsAll(listOf("空气温度 ℃", "(已开启)", "空气湿度 %", "(已关闭)")))

        // The tap on the second row's ll_temp switches that disabled sensor on. The tap on the
        // first row's ll_max opens the value picker.
        sensors.getChildAt(1).findViewById<View>(R.id.ll_temp).performClick()
        sensors.getChildAt(0).findViewById<View>(R.id.ll_max).performClick()
        val picker = ShadowDialog.getLatestDialog()
        // The wait below confirms the dialog shows 35 before the confirm tap.
        wheel(picker.window!!.decorView).scrollToPosition(35)
        waitUntilTicking { texts(picker.window!!.decorView).contains("35") }
        picker.findViewById<View>(R.id.tv_ui_confirm).performClick()
        // Both rows are now enabled, and the first row shows the picked maximum.
        waitUntilTicking { texts(sensors).containsAll(listOf("35", "(已开启)")) && !texts(sensors).contains("(已关闭)") }

        activity.titleBar!!.rightView.performClick()
        waitForToast("设置成功")
        // Exactly one save request may have been sent.
        val saved = server.requests.single { it.path == "app/intelligent/warn/save" }
        assertEquals("POST", saved.method)
        // The body keeps the plan id and start date from the detail, carries the picked maximum,
        // and has no sensor left with enableFlag 0. The body is also the assertion message, so a
        // failure prints it.
        assertTrue(saved.body, saved.body.contains("\"id\":5") && saved.body.contains("\"maxWarnValue\":35") &&
            saved.body.contains("\"startDate\":\"2024-05-01\"") && !saved.body.contains("\"enableFlag\":0"))
        // After saving, the screen finishes, and the next line checks that notifyEnabled was
        // switched on.
        assertTrue(activity.isFinishing)
        assertTrue(AppState.notifyEnabled)
    }

    @Test
    fun missingNameOrTimeIsRefusedAndOnlyTheOwnerMayEdit() {
        // A new plan. Saving with an empty name is refused first; once a name is given, the
        // missing start time is refused.
        val activity = open(-1, -1)
        activity.titleBar!!.rightView.performClick()
        waitForPopTip("方案名称不能为空")
        activity.findViewById<EditText>(R.id.et_name).setText("春季")
        activity.titleBar!!.rightView.performClick()
        waitForPopTip("请选择告警方案开始时间")
        // Neither refused tap reached the save endpoint.
        assertTrue(server.requests.none { it.path == "app/intelligent/warn/save" })

        // Owner 8 is not the logged-in user 7, so the screen warns, disables the name field and
        // leaves the save action blank.
        val someoneElses = open(6, 8)
        waitForPopTip("只有创建人才能修改方案!")
        assertFalse(someoneElses.findViewById<EditText>(R.id.et_name).isEnabled)
        assertEquals("", someoneElses.titleBar!!.rightView.text.toString())
    }
}
