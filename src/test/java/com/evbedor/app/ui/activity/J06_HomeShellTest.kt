/*
 * Journeys through the home shell: switching its three tabs, the update dialog that a newer server
 * version raises, a forced update that cannot be closed, no offer for the installed version, and
 * leaving the app by pressing back twice. Each test starts as a guest with AppState cleared, and
 * the MQTT link is closed after each one.
 */
package com.evbedor.app.ui.activity

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapter.BaseFragment
import app.common.AppState
import app.ui.mine.MineFragment3
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class J06_HomeShellTest : StandInTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds a version reply whose download URL ends in the given version; force 1 marks a forced
     * update.
     */
    private fun version(version: String, force: Int) = """{"code":200,"msg":"ok","data":{"createBy":"admin","createTime":0,
        "forceUpdateFlag":$force,"id":4,"updateBy":"admin","updateTime":0,"url":"https://app.greenhouse.example/download/app-$version.apk","version":"$version"}}"""

    /**
     * The update dialog is the last shown dialog that is still showing and has the version name
     * view; any other dialog is ignored, and null means none.
     */
    private fun updateDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_update_name) != null }

    @Before
    fun guest() {
        AppState.clear()
        idleFor(0)
    }

    @After
    fun disconnect() = disconnectMqtt()

    @Test
    fun J06_homeSwitchesItsThreeTabsOffersTheNewVersionAndExitsOnDoubleBack() {
        // Version 229 is newer than the installed one, since the second test shows that 228 offers
        // nothing.
        server.answer("app/mine/version", version("229", 0))
        val home = launch(Intent(app, HomeActivity::class.java)) as HomeActivity
        val pager = home.findViewById<ViewPager>(R.id.vp_home_pager)
        val tabs = home.findViewById<RecyclerView>(R.id.rv_home_navigation)
        assertEquals(3, pager.adapter!!.count)
        // Clicking the third tab moves the pager to page 2, selects that tab and leaves the mine
        // fragment as the only resumed BaseFragment.
        tabs.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idleFor(100)
        assertEquals(2, pager.currentItem)
        assertTrue(tabs.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)
        assertTrue(home.supportFragmentManager.fragments.single { it.isResumed && it is BaseFragment<*> } is MineFragment3)

        waitUntil { updateDialog() != null }
        val update = updateDialog()!!
        assertEquals("229", update.findViewById<TextView>(R.id.tv_update_name).text.toString())
        // Updating opens the download URL in a VIEW intent and closes the dialog.
        update.findViewById<View>(R.id.tv_update_update).performClick()
        val download = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW + " https://app.greenhouse.example/download/app-229.apk", download.action + " " + download.dataString)
        assertFalse(update.isShowing)

        // The first back only raises the toast, and the app is still open 500 ms later; the second
        // back finishes home.
        home.onBackPressed()
        waitUntil { ShadowToast.showedToast("再按一次退出应用") }
        idleFor(500)
        assertFalse(home.isFinishing)
        home.onBackPressed()
        idleFor(300)
        assertTrue(home.isFinishing)
    }

    @Test
    fun aForcedUpdateCannotBeClosedAndTheSameVersionOffersNone() {
        server.answer("app/mine/version", version("230", 1))
        launch(Intent(app, HomeActivity::class.java))
        waitUntil { updateDialog() != null }
        val update = updateDialog()!!
        // A forced update hides the close button, and back leaves the dialog showing.
        assertEquals(View.GONE, update.findViewById<View>(R.id.tv_update_close).visibility)
        update.onBackPressed()
        assertTrue(update.isShowing)

        // The forced dialog is dismissed by hand so that any dialog found after the second launch
        // must come from it.
        update.dismiss()
        server.answer("app/mine/version", version("228", 1))
        launch(Intent(app, HomeActivity::class.java))
        // The test waits for the second version request, then idles so a dialog would have had
        // time to show before asserting there is none.
        waitUntil { server.requests.count { it.path == "app/mine/version" } == 2 }
        idleFor(500)
        assertEquals(null, updateDialog())
    }
}
