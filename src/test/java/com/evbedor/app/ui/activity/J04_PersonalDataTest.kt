/*
 * Journeys through the personal data screen: it shows the stored phone, logging out clears the
 * login and restarts at the splash, and deleting the account needs the notice ticked and an SMS
 * code in a dialog. Before each test a login with token abc and a user with a phone and id 7 is
 * stored in AppState.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class J04_PersonalDataTest : StandInTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun loggedIn() {
        AppState.isLogin = true
        AppState.token = "Bearer abc"
        AppState.userInfo = UserInfo(nickName = "王建国", phonenumber = "13800000000", userId = 7)
    }

    @Test
    fun J04_personalDataShowsThePhoneAndLogsOut() {
        server.answer("logout", """{"code":200,"msg":"退出成功"}""")
        val screen = launch(Intent(app, PersonalDataActivity::class.java))
        // The phone shown is the one from the stored userInfo, since no request is answered for
        // it.
        assertEquals("13800000000", screen.findViewById<TextView>(R.id.tv_phone_number).text.toString())

        screen.findViewById<View>(R.id.btn_save).performClick()
        // Logging out is asynchronous, so the test waits for the login flag to drop before
        // checking the rest.
        waitUntil { !AppState.isLogin }

        // Logout is a GET sent with the token it is about to clear, and is the only request of
        // this test.
        assertEquals("GET logout Bearer abc", server.requests.single().let { it.method + " " + it.path + " " + it.headers["Authorization"] })
        // After logout the token is the empty string rather than null, the user info is gone, and
        // the app starts again at the splash.
        assertEquals("", AppState.token)
        assertEquals(null, AppState.userInfo)
        assertEquals(SplashActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun deletingTheAccountNeedsTheNoticeAgreedAndTheSmsCode() {
        server.answer("app/captcha", """{"code":200,"msg":"操作成功"}""")
        server.answer("app/mine/closeAccount", """{"code":200,"msg":"操作成功"}""")
        launch(Intent(app, PersonalDataActivity::class.java)).findViewById<View>(R.id.ll_delete_account).performClick()
        val screen = startNext() as DeleteAccountActivity

        // Pressing delete before ticking the notice only raises the toast; no dialog opens and
        // nothing is sent.
        screen.findViewById<View>(R.id.btn_delete).performClick()
        waitUntil { ShadowToast.showedToast("请先阅读并同意注销须知") }
        screen.findViewById<CheckBox>(R.id.cb_delete).isChecked = true
        screen.findViewById<View>(R.id.btn_delete).performClick()
        // With the notice ticked, delete opens the code dialog, taken as the latest dialog shown.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.cv_get_code).performClick()
        waitUntil { ShadowToast.showedToast("验证码已发送") }
        // The code goes to the phone of the stored user, not to one typed in the dialog.
        assertEquals("phonenumber=13800000000", server.requests.single { it.path == "app/captcha" }.query)
        dialog.findViewById<EditText>(R.id.et_code).setText("654321")
        // Confirming sends the code in the body of a POST; success closes the dialog, clears the
        // login and starts the splash, as asserted below.
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        waitUntil { !AppState.isLogin }

        val sent = server.requests.single { it.path == "app/mine/closeAccount" }
        assertEquals("POST", sent.method)
        assertTrue(sent.body.contains("654321"))
        assertFalse(dialog.isShowing)
        assertEquals(SplashActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
