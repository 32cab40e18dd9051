/*
 * Checks the warning-message screens against a canned page of two messages. WarningListActivity
 * shows an unread marker on the first message, marks that message read when its detail opens, and
 * re-requests the page after mark-all-read. WarningActivity opens the greenhouse of a tapped
 * message. calls counts requests per path, so the waits can tell a reload from the first load.
 */
package com.evbedor.app.ui.activity

import android.view.View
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

class J29_WarningMessagesTest : StandInTest() {

    /**
     * The first message has status 0 and greenhouse 11, and the second has status 1; only the
     * first starts with the unread marker.
     */
    private val page = """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":2,"lastPage":true,"items":[
        {"id":1,"title":"温度过高","createTime":"2024-05-01 10:00","remark":"1号棚 40℃","status":0,"type":203,"greenhouseId":11},
        {"id":2,"title":"天气预警","createTime":"2024-05-01 11:00","remark":"明天有雨","status":1,"type":202,"greenhouseId":12}]}}"""

    @Before
    fun logIn() {
        AppState.isLogin = true
        // The mark-all path ends with this phone number, so it must match the answer registered
        // for the mark-all request.
        AppState.userInfo = UserInfo(phonenumber = "13800000000", userId = 7)
    }

    private fun calls(path: String) = server.requests.count { it.path == path }

    @Test
    fun J29_warningListDetailMarkReadAndMarkAllRead() {
        server.answer("app/index/msg/error/page", page)
        server.answer("app/index/msg/read/single/1", """{"code":200,"msg":"ok"}""")
        server.answer("app/index/msg/read/13800000000", """{"code":200,"msg":"ok"}""")
        val activity = Robolectric.buildActivity(WarningListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rec)
        waitUntilTicking { list.childCount == 2 }
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.iv_1_unread).visibility)

        // the unread warning: marked read on the server and in its row, and its detail opens
        list.getChildAt(0).performClick()
        // The detail screen is built from the intent the list started, so it shows exactly what
        // the click passed along.
        val detail = Robolectric.buildActivity(WarningDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("温度过高", detail.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("1号棚 40℃", detail.findViewById<TextView>(R.id.tv_info).text.toString())
        // The row's marker clears only after the single-read request to the server has been
        // handled.
        waitUntilTicking { list.getChildAt(0).findViewById<View>(R.id.iv_1_unread).visibility == View.GONE }

        // mark all read, then the list is asked for again
        waitUntilTicking { refreshAtRest(list.rootView) }
        (activity as BaseActivity).titleBar!!.rightView.performClick()
        // Mark-all is followed by a second page request, which is how the list refreshes.
        waitUntilTicking { calls("app/index/msg/read/13800000000") == 1 && calls("app/index/msg/error/page") == 2 }
        // The mark-all request is checked to be sent as a POST.
        assertEquals("POST", server.requests.first { it.path == "app/index/msg/read/13800000000" }.method)
    }

    @Test
    fun moreWarningsOpenTheirGreenhouse() {
        server.answer("app/index/msg/error/page", page)
        val activity = Robolectric.buildActivity(WarningActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntilTicking { list.childCount == 2 }
        assertEquals("更多告警", (activity as BaseActivity).titleBar!!.title.toString())
        assertTrue(texts(list).containsAll(listOf("温度过高", "1号棚 40℃", "天气预警")))
        // Tapping the first message should open greenhouse 11, its greenhouseId in the page
        // fixture.
        list.getChildAt(0).findViewById<View>(R.id.ll_root).performClick()
        val greenhouse = shadowOf(activity).nextStartedActivity
        assertEquals(LargeGreenHouseInfoActivity::class.java.name, greenhouse.component!!.className)
        assertEquals(11, greenhouse.getIntExtra("GreenHouseId", -1))
    }
}
