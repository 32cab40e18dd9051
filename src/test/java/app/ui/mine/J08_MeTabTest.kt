/*
 * Tests of the me tab and two other variants of it, run against the test server. A logged-in
 * user's tab inside HomeActivity must request a refreshed profile, store the new token, show
 * points, promoters and the installer entry, open a screen from each menu row, and dial the
 * service number once a confirm dialog is accepted. A guest must see a guest name built from the
 * device client id and send no refresh request. MineFragment2, hosted in a bare BaseActivity,
 * shows the refreshed user, and a failed refresh logs the user out and offers the login screen.
 */
package app.ui.mine

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.MyFragmentBinding
import app.ui.binding.MyFragmentBinding2
import app.ui.binding.MyFragmentBinding3
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.ui.activity.AboutActivity
import com.evbedor.app.ui.activity.CloudServicesActivity
import com.evbedor.app.ui.activity.HomeActivity
import com.evbedor.app.ui.activity.LoginRegisterActivity
import com.evbedor.app.ui.activity.MyFXActivity
import com.evbedor.app.ui.activity.MyPointsActivity
import com.evbedor.app.ui.activity.OrderActivity
import com.evbedor.app.ui.activity.PersonalDataActivity
import com.evbedor.app.ui.activity.UsefulToolsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

class J08_MeTabTest : StandInTest() {

    /** An activity of the app's base kind, to host the me-tab variants that nothing hosts. */
    class Host : BaseActivity() {
        override fun initView() {}
        override fun initData() {}
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Refresh reply with the new token t2, an installer role, a point balance of 120 and 3
     * promoters, which the tests compare with the texts shown.
     */
    private val user = """{"code":200,"msg":"ok","data":{"nickName":"王建国","phonenumber":"13800000000","token":"t2","userId":7,
        "roles":[{"roleKey":"installer"},{"roleKey":"farmer"}],"appPointAccount":{"pointAccountId":1,"pointBalance":120},
        "appDistAccount":{"distAccountId":1,"totalPromoters":3}}}"""

    /**
     * The stored nickname differs from the one in the refresh reply, so a test can tell when the
     * refreshed user has been shown.
     */
    private fun loggedIn() {
        AppState.isLogin = true
        AppState.token = "Bearer abc"
        AppState.userInfo = UserInfo(nickName = "旧名字", phonenumber = "13800000000", userId = 7)
        AppState.loginState.value = true
    }

    /** HomeActivity with its me tab chosen, as the user taps it. */
    private fun meTab(): MyFragmentBinding2 {
        val home = launch(Intent(app, HomeActivity::class.java)) as HomeActivity
        // The me tab sits at position 2 of the navigation list; clicking its row mimics the user's
        // tap, and 100 ms of idling lets the fragment switch complete.
        home.findViewById<RecyclerView>(R.id.rv_home_navigation).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idleFor(100)
        return MyFragmentBinding2.bind(home.supportFragmentManager.fragments.single { it is MineFragment3 }.requireView())
    }

    @After
    fun disconnect() = disconnectMqtt()

    @Test
    fun J08_meTabShowsTheRefreshedUserItsMenuOpensScreensAndTheServicePhoneIsDialled() {
        loggedIn()
        server.answer("app/userInfo/refresh", user)
        val me = meTab()

        runUntil { me.userName.text == "王建国" }
        // The refresh must be a POST carrying the old token in Authorization; the token t2 from
        // the reply then replaces it, with the Bearer prefix added.
        assertEquals("POST Bearer abc", server.requests.single { it.path == "app/userInfo/refresh" }.let { it.method + " " + it.headers["Authorization"] })
        assertEquals("Bearer t2", AppState.token)
        assertEquals("120", me.pointsCount.text.toString())
        assertEquals("已成功分享3人", me.shardCount.text.toString())
        // The installer role in the reply is what the worker row depends on; the guest test
        // expects it hidden.
        assertEquals(View.VISIBLE, me.worker.visibility)
        // Each menu row is clicked in map order and checked against the next started intent.
        mapOf(me.order to OrderActivity::class.java, me.yk to CloudServicesActivity::class.java, me.myPoints to MyPointsActivity::class.java,
            me.share to MyFXActivity::class.java, me.worker to UsefulToolsActivity::class.java, me.aboutUs to AboutActivity::class.java,
            me.setting to PersonalDataActivity::class.java).forEach { (entry, screen) ->
            entry.performClick()
            assertEquals(screen.name, nextStarted()!!.component!!.className)
        }

        me.customerService.performClick()
        // The customer service entry first shows a confirm dialog; only its OK button leads to the
        // dial intent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL + " tel:4000290811", dial.action + " " + dial.dataString)
    }

    @Test
    fun aGuestSeesTheGuestHeaderWithoutTheInstallerEntryAndNoRefreshRequest() {
        AppState.clear()
        // idleFor(0) runs whatever is already due on the main looper before the new device client
        // id is set.
        idleFor(0)
        AppState.deviceClientId = "a1b2c3d4"
        val me = meTab()
        // The guest name here is the prefix 游客 followed by the first five characters of the device
        // client id: a1b2c for a1b2c3d4.
        runUntil { me.userName.text == "游客a1b2c" }
        assertEquals("游客", me.type.text.toString())
        assertEquals(View.GONE, me.worker.visibility)
        // For a guest, no refresh request may reach the server.
        assertFalse(server.requests.any { it.path == "app/userInfo/refresh" })
    }

    @Test
    fun mineFragment2VariantShowsTheUserAndAFailedRefreshAsksForALogin() {
        loggedIn()
        server.answer("app/userInfo/refresh", user)
        // MineFragment2 has no screen of its own, so it is placed in the content area of a Host
        // activity.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        fun show(fragment: Fragment): View {
            // commitNow makes the fragment's view exist before requireView is called.
            host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            return fragment.requireView()
        }
        val me = MyFragmentBinding.bind(show(MineFragment2.newInstance()))
        runUntil { me.userNameText.text == "王建国" }
        assertEquals("120", me.pointsCountText.text.toString())
        assertEquals(View.VISIBLE, me.scanIdLayout.visibility)

        // Answering code 500 instead makes the refresh of the next fragment instance fail.
        server.answer("app/userInfo/refresh", """{"code":500,"msg":"服务器繁忙"}""")
        show(MineFragment2.newInstance())
        // The failure is expected to clear the login flag and show a dialog whose OK button opens
        // the login screen.
        runUntil { !AppState.isLogin }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(LoginRegisterActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun theMeTabVariantsShowAGuestWithTheStartOfTheDeviceId() {
        AppState.clear()
        idleFor(0)
        AppState.deviceClientId = "a1b2c3d4"
        val me2 = MyFragmentBinding.bind(hostFragment(MineFragment2.newInstance()).requireView())
        runUntil { me2.typeText.text == "游客" }
        // MineFragment2 shows the first six characters after 游客 with no space, whereas
        // MineFragment below puts a space before them.
        assertEquals("游客a1b2c3", me2.userNameText.text.toString())
        val me = MyFragmentBinding3.bind(hostFragment(MineFragment.create()).requireView())
        runUntil { me.tvType.text == "游客" }
        assertEquals("游客 a1b2c3", me.tvUserName.text.toString())
    }
}
