/*
 * Journeys for notifications: NotifyActivity routing pengfeng links by msgType and push intents by
 * their ext extra, home logging into IM when it opens from a push and then opening the messages,
 * and the IM unread count turning the home warning badge another colour. Before each test consent
 * is stored, the third-party setup is run as the Application does once consent exists, and a login
 * with an IM user sig is stored.
 */
package com.evbedor.app.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.widget.ImageView
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.push.ThirdManager
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

class J05_NotifyTest : StandInTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun loggedIn() {
        AppState.setAgreePrivacy(true)
        // what the Application does at start once consent is stored
        ThirdManager.initAll()
        AppState.isLogin = true
        AppState.token = "Bearer abc"
        AppState.userInfo = UserInfo(nickName = "王建国", phonenumber = "13800000000", userId = 7, tencentUserSig = "sig")
    }

    @After
    fun disconnect() = disconnectMqtt()

    @Test
    fun J05_pengfengLinkOpensTheScreenOfItsMsgType() {
        // Each msgType maps to the screen its link must open: 1 the shop orders, 2 the messages
        // and 5 home; every link is launched and the next started screen compared.
        mapOf("1" to ShopOrderActivity::class.java, "2" to BigMessageActivity::class.java, "5" to HomeActivity::class.java)
            .forEach { (msgType, screen) ->
                // resolved by the manifest's VIEW filter for the pengfeng scheme
                launch(Intent(Intent.ACTION_VIEW, Uri.parse("pengfeng://app/notify?msgType=$msgType&refId=9")))
                assertEquals(screen.name, nextStarted()!!.component!!.className)
            }
        // it leaves the history once it has routed: back from the screen it opened returns to the one before
        assertTrue(app.packageManager.getActivityInfo(ComponentName(app, NotifyActivity::class.java), 0).flags and ActivityInfo.FLAG_NO_HISTORY != 0)

        // resumed again after routing a push with extras (which it then clears), then a second push
        val push = Intent(app, NotifyActivity::class.java).setData(Uri.parse("https://push.example/open"))
        // setup runs the activity to resumed, which routes at once and passes the ext text on as
        // the message extra.
        val notify = Robolectric.buildActivity(NotifyActivity::class.java, Intent(push).putExtra("ext", """{"type":2}""")).setup()
        assertEquals("""{"type":2}""", nextStarted()!!.getStringExtra("message"))
        // Resuming again must not route once more, since the extras were cleared; the screen
        // checked after the second push is the one carrying type 3.
        notify.pause().resume()
        notify.pause().newIntent(Intent(push).putExtra("ext", """{"type":3}""")).resume()
        assertEquals("""{"type":3}""", nextStarted()!!.getStringExtra("message"))
    }

    @Test
    fun offlinePushExtrasOpenHomeWhichLogsIntoImAndOpensTheMessages() {
        // Offline push payload with type 2, launched the way the push would open the app.
        val push = Intent(app, NotifyActivity::class.java).setData(Uri.parse("https://push.example/open")).putExtra("ext", """{"type":2}""")
        launch(push)
        val home = nextStarted()!!
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("""{"type":2}""", home.getStringExtra("message"))

        // Home holding a message extra logs into IM with the stored sig; the wait runs until the
        // IM SDK reports it is logged in.
        launch(home)
        waitUntil { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
        // Started intents are pulled one by one until the message screen appears, skipping others
        // home starts; the sequence ends at the first null, and first then fails if no message
        // screen was started.
        val messages = generateSequence { nextStarted() }.first { it.component!!.className == BigMessageActivity::class.java.name }
        // The type from the ext JSON reaches the message screen as an int extra.
        assertEquals(2, messages.getIntExtra("type", 0))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imUnreadCountShowsOnTheHomeWarningBadge() {
        // Home data with two greenhouses, answered so home finishes loading and shows the badge.
        server.answer("app/index/all", """{"code":200,"msg":"ok","data":{"greenhouseSelectList":[{"greenhouseId":1,"greenhouseName":"1号棚"},{"greenhouseId":2,"greenhouseName":"2号棚"}]}}""")
        // home refreshes once its videos are in
        server.answer("system/dict/data/select/video_type", """{"code":200,"msg":"ok","data":[{"labelName":"种植技术","labelValue":"1"},{"labelName":"病虫防治","labelValue":"2"}]}""")
        server.answer("app/index/video/page", """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":30,"total":2,"lastPage":true,"items":[
            {"id":11,"url":"video/a.mp4","videoName":"番茄整枝","coverImg":"video/a.jpg"},{"id":12,"url":"video/b.mp4","videoName":"黄瓜水肥","coverImg":"video/b.jpg"}]}}""")
        // The unread count lives in shared AppState, so it is reset to zero to get the colour for
        // no unread messages.
        AppState.unReadCount.value = 0
        val home = launch(Intent(app, HomeActivity::class.java))
        val badge = home.findViewById<ImageView>(R.id.iv_warning)
        // the colour the badge shows at its centre
        fun shown() = Bitmap.createBitmap(badge.width, badge.height, Bitmap.Config.ARGB_8888).also { badge.draw(Canvas(it)) }
            .getPixel(badge.width / 2, badge.height / 2)
        // Waits up to 20 s for the drawable to be set and showing the colour for a zero count.
        runUntil(20_000) { badge.drawable != null && shown() == 0xFFD641A3.toInt() }

        // Drives the IM total-unread callback with a count of 3; AppState holds it at once, and
        // the badge must switch to the second colour.
        V2TIMManager.getConversationManager().notifyTotalUnreadCount(3)

        assertEquals(3, AppState.unReadCount.value)
        runUntil { shown() == 0xFF8DD641.toInt() }
    }
}
