/*
 * Robolectric journeys through the first start of the app: the splash screen's consent dialog, the
 * guide pager, the home screen's three navigation tabs, and what refusing consent does. Each test
 * clicks real views and follows the app screen by screen through startNext and nextStarted, so the
 * order of clicks is the order of screens. The MQTT link the app opens on the way is closed after
 * every test by disconnectMqtt.
 */
package com.evbedor.app.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.base.AppApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

class J01_StartTest : StandInTest() {

    @After
    fun disconnect() = disconnectMqtt()

    @Test
    fun J01_firstStartAsksConsentThenGoesThroughTheGuideToHomeWithItsThreeTabs() {
        val splash = launchApp()
        assertTrue(splash is SplashActivity)
        assertTrue(splash.application is AppApplication)
        // The consent dialog is taken as the latest dialog the shadow saw, so it must be the last
        // one shown before these checks.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(R.id.tv_msg).text.contains("《隐私政策》"))

        // Agreeing has to store consent and move on at once; the next asserts check the stored
        // flag, the guide being started and the splash finishing, so back cannot return to it.
        dialog.findViewById<View>(R.id.tv_ok).performClick()

        assertTrue(AppState.isAgreePrivacy())
        val guide = startNext() as GuideActivity
        assertTrue(splash.isFinishing)
        val pager = guide.findViewById<ViewPager2>(R.id.vp_guide_pager)
        val button = guide.findViewById<View>(R.id.btn_guide_complete)
        // The complete button stays invisible until the last page; with four pages, for example,
        // currentItem is set to 3, and the 500 ms idle lets the page change reach the button.
        assertEquals(View.INVISIBLE, button.visibility)
        pager.currentItem = pager.adapter!!.itemCount - 1
        idleFor(500)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        // Completing the guide clears the first-login flag, so a later start skips the guide.
        assertFalse(AppState.isFirstLogin)
        val home = startNext() as HomeActivity
        val tabs = home.findViewById<RecyclerView>(R.id.rv_home_navigation)
        // Titles are read through each tab's view holder, which needs every tab laid out; the list
        // also fixes their order.
        assertEquals(listOf("首页", "发现", "我的"), (0 until tabs.adapter!!.itemCount).map {
            tabs.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_home_navigation_title).text.toString()
        })
    }

    @Test
    fun disagreeingClosesTheAppAndTheNextStartAsksAgain() {
        val splash = launchApp()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_no).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(AppState.isAgreePrivacy())
        // A null here means refusing started no further screen, and the relaunch below shows the
        // dialog again because consent stayed false.
        assertEquals(null, nextStarted())

        launchApp()
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again.isShowing)
        assertTrue(again.findViewById<TextView>(R.id.tv_msg).text.contains("《用户协议》"))
    }
}
