/*
 * Journeys for a start with a login already stored: the splash refreshes the user with the old
 * token, keeps the new token, user info and shop token, then goes home, and a failed refresh shows
 * the server's message and still goes home. Before each test consent, a finished guide, the login
 * flag and an old token are stored, so the splash skips the consent dialog and the guide.
 */
package com.evbedor.app.ui.activity

import app.common.AppState
import com.evbedor.app.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class J03_StoredLoginTest : StandInTest() {

    @Before
    fun loggedInBefore() {
        AppState.setAgreePrivacy(true)
        AppState.isFirstLogin = false
        AppState.isLogin = true
        AppState.token = "Bearer old"
    }

    @Test
    fun J03_aLaterStartRefreshesTheStoredLoginAndGoesHome() {
        server.answer("app/userInfo/refresh", """{"code":200,"msg":"ok","data":{"nickName":"王建国","phonenumber":"13800000000","token":"new","nzMallToken":"mall-2","userId":7}}""")

        launchApp()
        waitUntil { AppState.token == "Bearer new" }

        // The refresh has to be the only request of this start; single fails on none or on more.
        val sent = server.requests.single()
        // The refresh is a PUT sent with the old token, before it is replaced.
        assertEquals("PUT app/userInfo/refresh Bearer old", sent.method + " " + sent.path + " " + sent.headers["Authorization"])
        assertEquals("王建国", AppState.userInfo!!.nickName)
        // The shop token comes from the nzMallToken field of the same reply.
        assertEquals("mall-2", AppState.shopToken)
        // Home is checked only after this pause, so the splash has time to move on once the
        // refresh is stored.
        idleFor(300)
        assertEquals(HomeActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun aFailedRefreshShowsItsToastAndGoesHome() {
        // A reply with code 500 counts as a failure, and its msg text is what the toast must show.
        server.answer("app/userInfo/refresh", """{"code":500,"msg":"服务器繁忙"}""")

        launchApp()
        waitUntil { ShadowToast.showedToast("服务器繁忙") }

        idleFor(300)
        assertEquals(HomeActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
