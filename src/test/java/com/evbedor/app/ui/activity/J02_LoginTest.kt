/*
 * Journeys for logging in by SMS code: a guest taps a home feature that needs a login, asks for a
 * code, logs in, and the token comes back as a Bearer header on the next request; a second test
 * checks that a bad phone number is refused before any request. Each test starts as a guest, with
 * AppState cleared and the Authorization header removed from the shared EasyConfig instance, which
 * outlives a single test, so a token from an earlier test cannot make the last check pass.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.hjq.http.EasyConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class J02_LoginTest : StandInTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun guest() {
        AppState.clear()
        idleFor(0)
        EasyConfig.getInstance().removeHeader("Authorization")
    }

    @After
    fun disconnect() = disconnectMqtt()

    @Test
    fun J02_guestLogsInBySmsCodeAndTheBearerTokenGoesWithTheNextRequest() {
        // Canned replies: the code request, a login returning the token abc, and the version check
        // that home makes once it starts again after login.
        server.answer("app/captcha", """{"code":200,"msg":"操作成功"}""")
        server.answer("app/login", """{"code":200,"msg":"操作成功","data":{"nickName":"王建国","phonenumber":"13800000000","token":"abc","nzMallToken":"mall-1","userId":7}}""")
        server.answer("app/mine/version", """{"code":200,"msg":"ok","data":{"version":"228","url":"","forceUpdateFlag":0}}""")
        val home = launch(Intent(app, HomeActivity::class.java))
        // 帮卖 on the home tab needs a login: the login dialog asks, then the login screen opens
        home.findViewById<View>(R.id.ll_1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        val login = startNext() as LoginRegisterActivity

        login.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        // The code button only acts with the agreement box ticked, so it is ticked first.
        login.findViewById<CheckBox>(R.id.cb_cbb).isChecked = true
        login.findViewById<View>(R.id.cv_get_code).performClick()
        waitUntil { ShadowToast.showedToast("验证码已发送") }
        val code = server.requests.single { it.path == "app/captcha" }
        // The code is asked for by GET with the phone as its only query parameter.
        assertEquals("GET phonenumber=13800000000", code.method + " " + code.query)

        login.findViewById<EditText>(R.id.et_code).setText("123456")
        login.findViewById<View>(R.id.btn_login_commit).performClick()
        // Login completes asynchronously, so the test waits for the stored flag before reading
        // what was sent.
        waitUntil { AppState.isLogin }
        val sent = server.requests.single { it.path == "app/login" }
        assertTrue(sent.body.contains("13800000000") && sent.body.contains("123456"))
        // The reply carries the bare token abc; AppState keeps it with the Bearer prefix, which is
        // what later requests send.
        assertEquals("Bearer abc", AppState.token)
        assertEquals("王建国", AppState.userInfo!!.nickName)
        assertTrue(login.isFinishing)
        // The login screen finishes and starts home; launching that intent makes home ask for the
        // version, and the Authorization header on that request proves the new token is now
        // attached.
        launch(nextStarted()!!.also { assertEquals(HomeActivity::class.java.name, it.component!!.className) })
        waitUntil { server.requests.any { it.path == "app/mine/version" && it.headers["Authorization"] == "Bearer abc" } }
    }

    @Test
    fun anEmptyOrShortPhoneIsRefusedWithItsMessage() {
        val login = launch(Intent(app, LoginRegisterActivity::class.java))
        login.findViewById<CheckBox>(R.id.cb_cbb).isChecked = true
        login.findViewById<View>(R.id.cv_get_code).performClick()
        waitUntil { ShadowToast.showedToast("请输入正确的手机号") }

        // Toasts are reset so the second wait can only pass on a toast raised by the seven-digit
        // phone, not by the empty one.
        ShadowToast.reset()
        login.findViewById<EditText>(R.id.et_phone).setText("1380000")
        login.findViewById<EditText>(R.id.et_code).setText("123456")
        login.findViewById<View>(R.id.btn_login_commit).performClick()
        waitUntil { ShadowToast.showedToast("请输入正确的手机号") }
        // The pause gives any request that the refused clicks might still send time to arrive
        // before asserting that none did.
        idleFor(500)
        assertTrue(server.requests.none { it.path == "app/captcha" || it.path == "app/login" }) // the home screen of the test before may still be loading
    }
}
