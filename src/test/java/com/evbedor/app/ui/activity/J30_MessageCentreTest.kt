/*
 * Drives the message screens against answered HTTP endpoints: the tabbed message activity, three
 * activities that list notices, and the conversations screen. Each test logs in through AppState
 * and builds an activity. It waits for lists to fill from the JSON below, then taps rows and the
 * title bar's right view. It checks started intents, request paths, counts and methods, and the
 * toast or pop tip shown. The helpers find a fragment's recycler view by fragment type and count
 * requests to a path, so a reload after read-all can be seen as a second call.
 */
package com.evbedor.app.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.mine.ChatMessageFragment
import app.ui.mine.MessageFragment
import app.ui.mine.WarningMessageFragment
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class J30_MessageCentreTest : StandInTest() {

    /**
     * Reply for both mark-read endpoints: success with no data.
     */
    private val ok = """{"code":200,"msg":"ok"}"""

    /**
     * One last page of two alarms. Only the first carries a greenhouseId (11), which the click
     * test expects to be passed on. The tab must show the first alarm's title and the second's
     * remark.
     */
    private val alarms = """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":2,"lastPage":true,"items":[
        {"id":1,"title":"温度过高","remark":"1号棚 40℃","greenhouseName":"1号棚","status":0,"type":203,"greenhouseId":11},
        {"id":2,"title":"天气预警","remark":"明天有雨","status":0,"type":202}]}}"""

    /**
     * Two notices: id 5 unread (status 0) and id 6 read (status 1). The tap test relies on id 5
     * coming first, since only read/single/5 is answered.
     */
    private val notices = """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":2,"lastPage":true,"items":[
        {"id":5,"title":"订单已发货","createTime":"2024-05-01 10:00","remark":"请注意查收","status":0,"type":102},
        {"id":6,"title":"系统升级","createTime":"2024-05-02 10:00","remark":"今晚升级","status":1,"type":104}]}}"""

    @Before
    fun logIn() {
        // Login and the user's phone number are set before any activity is built; the read-all
        // path answered below ends in that same number.
        AppState.isLogin = true
        AppState.userInfo = UserInfo(phonenumber = "13800000000", userId = 7)
        // All tests share these answers, so the single-read tap and the read-all tap in either
        // test get a success reply.
        server.answer("app/index/msg/error/page", alarms)
        server.answer("app/index/msg/page", notices)
        server.answer("app/index/msg/read/single/5", ok)
        server.answer("app/index/msg/read/13800000000", ok)
    }

    /**
     * Returns the recycler_view of the first attached fragment of type F. It returns null while
     * that fragment or its view is absent, so it can be polled inside waitUntilTicking.
     */
    private inline fun <reified F : Fragment> list(activity: BaseActivity): RecyclerView? =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view?.findViewById(R.id.recycler_view)

    /**
     * Counts recorded requests to one exact path. A list reload after read-all shows as this count
     * going from 1 to 2.
     */
    private fun calls(path: String) = server.requests.count { it.path == path }

    @Test
    fun J30_alarmChatAndNoticeTabs() {
        // setup() takes the activity through create, start and resume, so the first tab's fragment
        // starts loading.
        val activity = Robolectric.buildActivity(BigMessageActivity::class.java).setup().get()
        val tabs = activity.findViewById<RecyclerView>(R.id.rec_top)
        // A count of two means both alarms are bound. Before then the fragment or its list may be
        // missing, and the lambda yields false.
        waitUntilTicking { list<WarningMessageFragment>(activity)?.childCount == 2 }
        assertEquals(listOf("报警消息", "聊天", "消息通知"), texts(tabs))
        assertTrue(texts(list<WarningMessageFragment>(activity)!!).containsAll(listOf("温度过高", "明天有雨")))
        // an alarm opens its greenhouse
        list<WarningMessageFragment>(activity)!!.getChildAt(0).performClick()
        // Robolectric records the started intent instead of launching it, and nextStartedActivity
        // takes it from that record.
        val greenhouse = shadowOf(activity).nextStartedActivity
        assertEquals(LargeGreenHouseInfoActivity::class.java.name, greenhouse.component!!.className)
        // 11 is the first alarm's greenhouseId. The default of -1 makes a missing extra fail the
        // check.
        assertEquals(11, greenhouse.getIntExtra("GreenHouseId", -1))

        // chat: the conversations, and no read-all
        tabs.getChildAt(1).performClick()
        // The chat tab is recognised by its fragment being resumed rather than by a list, since
        // its content is a child fragment tagged user.
        waitUntilTicking { activity.supportFragmentManager.fragments.filterIsInstance<ChatMessageFragment>().firstOrNull()?.isResumed == true }
        assertNotNull(activity.supportFragmentManager.fragments.filterIsInstance<ChatMessageFragment>().single().childFragmentManager.findFragmentByTag("user"))
        // An empty right view means the chat tab offers no read-all action.
        assertEquals("", activity.titleBar!!.rightView.text.toString())

        // notices: one read by a tap, then all
        tabs.getChildAt(2).performClick()
        waitUntilTicking { list<MessageFragment>(activity)?.childCount == 2 }
        // On the notices tab the right view becomes the read-all action.
        assertEquals("当前已读", activity.titleBar!!.rightView.text.toString())
        val unread = list<MessageFragment>(activity)!!.getChildAt(0)
        // The first row is notice 5 with status 0, so its unread mark must be visible.
        assertEquals(View.VISIBLE, unread.findViewById<View>(R.id.iv_unread).visibility)
        unread.performClick()
        // The row is looked up again on each poll, because the list may rebind its child views
        // after the read call.
        waitUntilTicking { list<MessageFragment>(activity)!!.getChildAt(0).findViewById<View>(R.id.iv_unread).visibility == View.GONE }
        // single() fails unless the tap sent exactly one request to this path.
        assertEquals("PUT", server.requests.single { it.path == "app/index/msg/read/single/5" }.method)
        // Read-all is tapped only once refreshAtRest holds for the screen, so the reload it causes
        // can be counted on its own.
        waitUntilTicking { refreshAtRest(tabs.rootView) }
        activity.titleBar!!.rightView.performClick()
        waitForToast("已全部标记为已读")
        // The first page load was call 1, so a second call shows the list reloaded after marking
        // all read.
        waitUntilTicking { calls("app/index/msg/page") == 2 }
    }

    @Test
    fun messageListScreensShowTheNoticesAndMarkThemAllRead() {
        // All three activities show the same notice list, so the same checks run for each.
        for (screen in listOf(MessageActivity::class.java, CameraListActivity::class.java, MoreVideoActivity::class.java)) {
            // Clearing the log for each screen keeps calls() counting only this screen's requests,
            // so the expected counts of 1 and 2 hold on every pass.
            server.requests.clear()
            val activity = Robolectric.buildActivity(screen).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            waitUntilTicking { list.childCount == 2 }
            assertTrue(screen.simpleName, texts(list).containsAll(listOf("订单已发货", "系统升级")))
            waitUntilTicking { refreshAtRest(list.rootView) }
            activity.titleBar!!.rightView.performClick()
            // One read-all call, followed by a second page load once the list refreshes.
            waitUntilTicking { calls("app/index/msg/read/13800000000") == 1 && calls("app/index/msg/page") == 2 }
            // These screens confirm with a pop tip, while the tabbed screen uses a toast.
            waitForPopTip("已全部标记为已读")
        }
        val conversations = Robolectric.buildActivity(UserMessageActivity::class.java).setup().get()
        // The conversations screen only has to host the fragment tagged user.
        assertNotNull(conversations.supportFragmentManager.findFragmentByTag("user"))
    }
}
