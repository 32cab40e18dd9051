/*
 * Drives the points, promotion and team, and add-friend screens through Robolectric against the
 * server set up by ScreenJobTest. Each test first puts the shared user into AppState.userInfo,
 * because the screens read their account ids and balances from it. A typical step answers a server
 * path, clicks a view, opens the activity that click started with openStarted, and waits with
 * awaitUi until the answered data shows. The requests are then checked with queryOf, sentTo and
 * assertJson, so the user's account ids must match the expected queries.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseActivity
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.http.api.AccountVO
import com.evbedor.app.http.api.PointPO
import com.evbedor.app.http.api.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Points, promotion and team, friends (J55-J57). */
class PointsJobsTest : ScreenJobTest() {

    /**
     * The expected values come from this user: pointBalance 150 is the total shown, pointAccountId
     * 21 and distAccountId 31 appear in the detail queries, distBalance 88.5 and totalPromoters 3
     * are the promotion figures, and userId 7 goes into the friend body.
     */
    private val user = UserInfo(userId = 7, userName = "王五", inviteUrl = "https://app.example/invite?u=7",
        appPointAccount = PointPO(pointAccountId = 21, pointBalance = 150),
        appDistAccount = AccountVO(distAccountId = 31, distBalance = 88.5, totalIncome = 0.0, totalPromoters = 3, totalWithdraw = 0.0, yesterdayEarnings = 0.0, yesterdayPromoters = 0))

    /**
     * Builds a one-page reply with one record per title, each id taken from its index, so
     * records("a", "b") gives ids 0 and 1 with total 2 and a list of 2 rows.
     */
    private fun records(vararg titles: String) = pageJson(*titles.mapIndexed { i, t -> """{"id":$i,"title":"$t","pointAmount":10,"tradeTime":"2024-05-0${i + 1}","amount":1.5}""" }.toTypedArray())

    @Test
    fun J55_pointsTotalAndRecords() {
        AppState.userInfo = user
        // The expected 150 equals both the user's pointBalance and this answer's 100 + 50, so the
        // wait passes whichever of the two the screen shows.
        server.answer("app/point/acount", okJson("""{"distPoint":100,"bonusPoint":50}"""))
        val points = openScreen<MyPointsActivity>()
        awaitUi { points.findViewById<TextView>(R.id.tv_points_count).text == "150" }
        points.findViewById<RecyclerView>(R.id.rec_hot).clickRow(0, R.id.ll_root)
        // lastToast idles the main looper first, so it sees a toast that the row click posted.
        assertEquals("您的积分不足", lastToast())

        // The answer is registered before the click, so the detail screen's first page request
        // finds it.
        server.answer("app/point/acount/detail", records("注册奖励", "推荐奖励"))
        points.findViewById<View>(R.id.tv_detail).performClick()
        val detail = openStarted<JFDetailActivity>(points)
        awaitUi { detail.findViewById<RecyclerView>(R.id.rec).rows == 2 }
        assertEquals("150", detail.findViewById<TextView>(R.id.tv_jf_count).text)
        // The decoded query pairs the first page and page size 20 with pointAccountId 21 from the
        // user.
        assertEquals("pageNum=1&pointAccountId=21&pageSize=20", queryOf("app/point/acount/detail"))

        // the records page (no screen hosts it yet), in the points screen
        val records = app.ui.mine.PointsRecordFragment.newInstance("1")
        // commitNow attaches the fragment at once, so requireView on the next line already has a
        // view.
        points.supportFragmentManager.beginTransaction().add(android.R.id.content, records).commitNow()
        awaitUi { records.requireView().findViewById<RecyclerView>(R.id.recycler_view).rows == 2 }
    }

    @Test
    fun J56_promotionShareTeamAndMoney() {
        AppState.userInfo = user
        val fx = openScreen<MyFXActivity>()
        // The balance gets a ¥ prefix and the team count a 人 suffix, from distBalance and
        // totalPromoters.
        assertEquals("¥88.5", fx.findViewById<TextView>(R.id.tv_price_ye).text)
        assertEquals("3人", fx.findViewById<TextView>(R.id.tv_team_count).text)
        assertNotNull(fx.findViewById<ImageView>(R.id.iv_qr).drawable)
        fx.findViewById<View>(R.id.tv_code_invite).performClick()
        val share = shadowOf(fx).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real share intent, and the text ends with the user's inviteUrl
        // plus a channel parameter.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://app.example/invite?u=7&channel=103"))

        // the QR-code poster: saved to the gallery, then handed to the share sheet
        shadowOf(fx.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // The storage permission is granted just above, so the poster click goes straight to
        // saving, and the test waits for the save toast.
        fx.findViewById<View>(R.id.tv_qr_invite).performClick()
        awaitUi { toasted("保存成功") }
        val poster = shadowOf(fx).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, poster.action)
        // The chooser's inner intent carries the saved image as an EXTRA_STREAM Uri.
        assertNotNull(poster.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))

        server.answer("app/dist/list/promoter", records("张三", "李四"))
        fx.findViewById<View>(R.id.ll_look_next).performClick()
        val team = openStarted<TeamDetailActivity>(fx)
        awaitUi { team.findViewById<RecyclerView>(R.id.rec).rows == 2 }
        // This screen shows "3 人" with a space, unlike the "3人" on the promotion screen. The page
        // answered here has only 2 items, so the 3 matches the user's totalPromoters.
        assertEquals("3 人", team.findViewById<TextView>(R.id.tv_team_count).text)

        server.answer("app/dist/list", records("推荐奖励"))
        fx.findViewById<View>(R.id.tv_ye_detail).performClick()
        val money = openStarted<FyDetailActivity>(fx)
        awaitUi { money.findViewById<RecyclerView>(R.id.rec).rows == 1 }
        // The money detail query uses distAccountId 31 from the user.
        assertEquals("pageNum=1&distAccountId=31&pageSize=20", queryOf("app/dist/list"))

        val qr = openScreen<MyQRCodeActivity>()
        assertNotNull(qr.findViewById<ImageView>(R.id.iv_qr).drawable)
        // Only the code's length, 6, is checked.
        assertEquals(6, qr.findViewById<TextView>(R.id.tv_code).text.length)
    }

    @Test
    fun J57_addFriend() {
        AppState.userInfo = user
        val add = openScreen<AddFriendActivity>()
        // The save button is the title bar's right view, reached through the BaseActivity cast.
        val save = (add as BaseActivity).titleBar!!.rightView
        assertEquals("保存", save.text)
        save.performClick()
        // With both fields empty, the name is checked first.
        assertEquals("请输姓名", lastToast())
        add.findViewById<EditText>(R.id.et_name).setText("赵六")
        add.findViewById<EditText>(R.id.et_phone).setText("12345")
        save.performClick()
        // A five-digit phone fails the phone check, even though a name is set.
        assertEquals("请输入正确手机号", lastToast())
        add.findViewById<EditText>(R.id.et_phone).setText("13700000000")
        server.answer("app/mine/friend/saveOrUpdate", okJson("null"))
        // The answer is registered before this third save, the first one that gets past both
        // checks.
        save.performClick()
        awaitUi { add.isFinishing }
        // userId 7 in the body comes from AppState.userInfo.
        assertJson("""{"friendName":"赵六","friendPhone":"13700000000","userId":7}""", sentTo("app/mine/friend/saveOrUpdate").single().body)
        assertTrue(AppState.notifyEnabled)
    }
}
