/*
 * Drives the chat screens through one long scenario as logged-in user 7 with a connected MQTT
 * client. ChatActivity for an unanswered question shows a welcome and suggestions, gets the AI's
 * answer to a tapped suggestion, sends a typed message to the expert, and receives the expert's
 * reply on client/get/msg. The online-service chat opened from home sends and receives the same
 * way. Further steps cover a question's history, the seedling merchant's TMChatActivity and the IM
 * login opening BigMessageActivity. Each step answers the server paths before the tap that
 * triggers them, then checks both the rows shown and the JSON the app sent. The MQTT client is
 * disconnected in finally before the steps that don't need it.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.FirstFragmentBinding
import app.ui.mine.HomeFragment2
import com.evbedor.app.R
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.app.push.TencentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat (J54): with the expert and the AI answer, messages by MQTT `client/get/msg`, history, IM. */
class ChatJobsTest : ScreenJobTest() {

    /** The text of chat row [position]: the partner's or the bot's on the left, the user's on the right. */
    private fun RecyclerView.said(position: Int) = row(position).run {
        // A row is the user's when its right-hand block is visible; its text then comes from
        // tv_right with a "me: " prefix, so the asserts tell the sides apart, e.g. "me: 什么时候打药"
        // against "已转给专家".
        val right = findViewById<View>(R.id.ll_right).visibility == View.VISIBLE
        findViewById<TextView>(if (right) R.id.tv_right else R.id.tv_left).text.toString().let { if (right) "me: $it" else it }
    }

    @Test
    fun J54_chatSendReceiveHistoryAndAiAnswer() {
        AppState.isLogin = true
        AppState.userInfo = UserInfo(userId = 7, phonenumber = "13800000000")
        val mqtt = MqttManager.getInstance(RuntimeEnvironment.getApplication())
        mqtt.connectServer()
        try {
            // Waits until the client reports connected before any chat opens, so the replies
            // published later have a subscriber.
            awaitUi { mqtt.isConnected2 == true }
            // a question not yet answered, from the Q&A list: no history, so the welcome and the suggestions
            val chat = openScreen<ChatActivity>(Intent().putExtra("type", 1).putExtra("userId", 3).putExtra("userName", "张三"))
            val list = chat.findViewById<RecyclerView>(R.id.rec_ask)
            // Type 1 with no history starts with exactly two rows: the welcome and the row of
            // suggestions.
            assertEquals(2, list.rows)
            // The title is the userName extra.
            assertEquals("张三", (chat as BaseActivity).titleBar!!.title.toString())

            // a suggestion tapped: the AI answers
            server.answer("api/encyclopedia/consulting/onlineConsulting", """{"code":200,"msg":"灰霉病可用腐霉利防治","data":""}""")
            // Row 1 holds a nested list of suggestions; tapping its second entry (position 1)
            // sends that suggestion's own text, "2.灰霉病怎么防治?", as the question.
            list.row(1).findViewById<RecyclerView>(R.id.rec_in).clickRow(1, R.id.ll_root)
            // One tap adds two rows, the question on the right and the answer taken from the
            // response's msg (its data is empty), so the count goes from 2 to 4.
            awaitUi { list.rows == 4 }
            assertEquals(listOf("me: 2.灰霉病怎么防治?", "灰霉病可用腐霉利防治"), listOf(list.said(2), list.said(3)))
            // The onlineConsulting body holds only the msg field.
            assertJson("""{"msg":"2.灰霉病怎么防治?"}""", sentTo("api/encyclopedia/consulting/onlineConsulting").single().body)

            // typed to the expert
            chat.findViewById<View>(R.id.btnSend).performClick()
            // An empty input is refused with a toast and adds no row, since the count below goes
            // from 4 straight to 6 with one send.
            assertEquals("请输入咨询内容", lastToast())
            server.answer("api/encyclopedia/consulting/artificialConsulting", """{"code":200,"msg":"已转给专家","data":""}""")
            chat.findViewById<EditText>(R.id.et_input).setText("什么时候打药")
            chat.findViewById<View>(R.id.btnSend).performClick()
            // Again two rows: the typed text and the reply's msg.
            awaitUi { list.rows == 6 }
            assertEquals("已转给专家", list.said(5))
            // replyUserId comes from the userId extra (3) and sendUserId from the logged-in user
            // (7).
            assertJson("""{"replyUserId":3,"sendUserId":7,"msg":"什么时候打药"}""", sentTo("api/encyclopedia/consulting/artificialConsulting").single().body)

            // the expert's answer comes by MQTT
            var tries = 0
            awaitUi {
                // Republished every 20th pass until the seventh row appears, in case the
                // subscription isn't ready yet.
                if (tries++ % 20 == 0) broker.publish("client/get/msg", """{"createBy":"","createTime":0,"fromUserId":3,"fromUserName":"张专家","id":1,"remark":"明早打药","status":0,"title":"","toUserId":7,"toUserName":"","toUserPhone":"","type":1,"updateBy":"","updateTime":0}""")
                list.rows == 7
            }
            assertEquals("明早打药", list.said(6))
            // Once the reply arrives, the title switches to the sender's fromUserName.
            assertEquals("张专家", chat.titleBar!!.title.toString())

            // home's 在线客服: the service's chat, addressed to the service, and its reply by MQTT
            server.answer("app/index/getOnlineService", okJson("""{"userId":"12","nickName":"客服小李"}"""))
            val home = launch(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)) as HomeActivity
            // Binds HomeFragment2's view to reach ll4, the online-service entry, and taps it; the
            // service's id comes from the getOnlineService answer.
            FirstFragmentBinding.bind(home.supportFragmentManager.fragments.single { it is HomeFragment2 }.requireView()).ll4.performClick()
            val service = openScreen<TMChatActivity>(startedBy<TMChatActivity>(home))
            val said = service.findViewById<RecyclerView>(R.id.rec_ask)
            // The row count before sending marks where new rows start, so the reply is looked for
            // only among rows added afterwards.
            val before = said.rows
            server.answer("api/encyclopedia/consulting/artificialConsulting", """{"code":200,"msg":"已收到","data":""}""")
            service.findViewById<EditText>(R.id.et_input).setText("大棚漏水")
            service.findViewById<View>(R.id.btnSend).performClick()
            // Waits for the second artificialConsulting call; the first came from the expert chat
            // above.
            awaitUi { sentTo("api/encyclopedia/consulting/artificialConsulting").size == 2 }
            // replyUserId is 12, the service's userId, which the answer gives as the string "12"
            // and the app sends as a number.
            assertJson("""{"replyUserId":12,"sendUserId":7,"msg":"大棚漏水"}""", sentTo("api/encyclopedia/consulting/artificialConsulting").last().body)
            tries = 0
            awaitUi {
                if (tries++ % 20 == 0) broker.publish("client/get/msg", """{"createBy":"","createTime":0,"fromUserId":12,"fromUserName":"客服小李","id":2,"remark":"马上派人","status":0,"title":"","toUserId":7,"toUserName":"","toUserPhone":"","type":1,"updateBy":"","updateTime":0}""")
                (before until said.rows).any { said.said(it) == "马上派人" }
            }
        } finally {
            // Disconnected in finally, so a failing step can't leave a connected client behind for
            // later tests.
            mqtt.disconnect2()
        }

        // an answered question: its history
        server.answer("api/encyclopedia/consulting/consultingHistory", okJson("""[{"msg":"番茄裂果","sendUserId":7},{"msg":"控水","sendUserId":5}]"""))
        // Type 2 with userId 5 loads the history instead of showing the welcome.
        val history = openScreen<ChatActivity>(Intent().putExtra("type", 2).putExtra("userId", 5).putExtra("clientId", "c5"))
        val rows = history.findViewById<RecyclerView>(R.id.rec_ask)
        awaitUi { rows.rows == 2 }
        // History rows are sided by sendUserId: 7, the logged-in user, on the right with "me: ",
        // and 5 on the left.
        assertEquals(listOf("me: 番茄裂果", "控水"), listOf(rows.said(0), rows.said(1)))

        // the seedling merchant's service, through the IM: TMChatActivity
        server.answer("api/encyclopedia/purchase/9", okJson("""{"id":9,"title":"辣椒苗","contactPhone":"13911112222","onlineServiceId":"s9","onlineServiceName":"苗场客服"}"""))
        val detail = openScreen<SeedlingDetailActivity>(Intent().putExtra("id", 9))
        // Waits for the detail to load first, so the tap on ll_kf uses the loaded onlineServiceId
        // and onlineServiceName.
        awaitUi { detail.findViewById<TextView>(R.id.tv_name).text == "辣椒苗" }
        detail.findViewById<View>(R.id.ll_kf).performClick()
        // nextStartedActivity takes the intent that the tap started and removes it from the
        // recorded ones.
        val im = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val tm = openScreen<TMChatActivity>(im)
        // The IM chat's title is the detail's onlineServiceName.
        assertEquals("苗场客服", (tm as BaseActivity).titleBar!!.title.toString())

        // the IM login opens the message list, whose chat page lists the IM's conversations
        TencentManager.init(RuntimeEnvironment.getApplication())
        // loginIM is given the intent to open after login; FLAG_ACTIVITY_NEW_TASK is needed
        // because the intent is started from the application context, not from an activity.
        TencentManager.loginIM("13800000000", "sig", Intent(RuntimeEnvironment.getApplication(), BigMessageActivity::class.java).putExtra("type", 2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // peekNextStartedActivity only looks, so the next line can still take the intent.
        awaitUi { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val messages = openScreen<BigMessageActivity>(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // Done once the message list's ChatMessageFragment has attached the child fragment tagged
        // "user".
        awaitUi { messages.supportFragmentManager.fragments.any { it is app.ui.mine.ChatMessageFragment && it.childFragmentManager.findFragmentByTag("user") != null } }
    }
}
