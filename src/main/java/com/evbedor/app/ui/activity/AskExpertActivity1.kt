/*
 * Runs a chat screen where the user's text, typed or received as an EventBus MessageEvent, is
 * added to a MsgBotAdapter list and posted as a JSON "question" to AskMsgApi. While a request is
 * in flight, the input row, text field and send button are disabled; onEnd enables them again and
 * clears the field. Every reply, on success or failure, adds a fixed message instead of the server
 * result. The first reply acknowledges receipt and sets busy, and each later reply is the busy
 * notice. Tapping ivGoAsk switches messageType from 2 to 4, which sets the type of those replies.
 */
package com.evbedor.app.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.AskExpertBinding
import app.common.hide
import com.evbedor.app.http.api.AskMsgApi
import com.evbedor.app.http.api.ChatMessageBot
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.MessageEvent
import app.ui.adapter.MsgBotAdapter
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AskExpertActivity1 : BaseActivity() {
    val binding by viewBinding(AskExpertBinding::bind)
    private val layoutManager by lazy { LinearLayoutManager(context) }
    private val adapter by lazy { MsgBotAdapter() }
    private var messages: MutableList<ChatMessageBot> = mutableListOf()

    /**
     * Type given to every fixed reply. It starts at 2, becomes 4 once onConsultClick runs, and
     * nothing sets it back.
     */
    private var messageType = 2
    /**
     * Set after the first reply, so the acknowledgement appears once per activity instance and
     * every reply after it is the busy notice.
     */
    private var busy = false

    override fun getLayoutId() = R.layout.activity_ask_expert
    override fun initView() {
        titleBar?.setTitle("种苗采购")
        // Registered here and unregistered in onDestroy, so MessageEvents reach onMessageEvent
        // only while this activity exists.
        EventBus.getDefault().register(this)
        // 初始化沉浸式
        ImmersionBar.with(this)
            .titleBar(titleBar)
            .keyboardEnable(true)
            .init()
        setupChatList()
        // Runs after setupChatList, so this replaces the onSendClick listener set there, and taps
        // on the send button go to onConsultSendClick.
        binding.btnSend.setOnClickListener { view -> onConsultSendClick(this,view) }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the adapter and views can be touched directly. The event
     * text is shown as a type 1 message and sent like typed input.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val content = event.message
        adapter.addData(ChatMessageBot(content, type = 1))
        sendQuestion(content)
    }

    private fun setupChatList() {
        binding.recAsk.layoutManager = layoutManager
        binding.recAsk.adapter = adapter

        // 添加默认的欢迎信息
        val defaultMsg = "尊敬的客户您好，输入您想要出售种苗的信息以及个人联系方式。"
        // Seeded before any input, so the list starts with one type 2 welcome message.
        adapter.addData(ChatMessageBot(defaultMsg, type = 2))


        // 设置发送的点击监听
        binding.btnSend.setOnClickListener { view -> onSendClick(this,view) }
        binding.ivGoAsk.setOnClickListener{view -> onConsultClick(this,view)}


    }

    /**
     * Blank or whitespace-only input only shows a toast. Otherwise the text is added as a type 1
     * message and sent. The field is not cleared here; sendQuestion's callbacks clear it.
     */
    private fun onSendClick(s: AskExpertActivity1, view: View) {
        with(s) {
            if (binding.etInput.text.toString().isBlank()) {
                toast("请输入内容")
            } else {
                // 添加到用户列表
                adapter.addData(ChatMessageBot(binding.etInput.text.toString(), type = 1))
                // 发起请求
                sendQuestion(binding.etInput.text.toString())
            }
        }
    }

    private fun onConsultClick(s: AskExpertActivity1, view: View) {
        with(s) {
            messageType = 4
            // Adds a type 3 entry with no text, then a type 4 greeting 200 ms later. ivGoAsk is
            // hidden afterwards, so this switch happens once from the button.
            adapter.addData(ChatMessageBot(type = 3))




            postDelayed({
                adapter.addData(
                    ChatMessageBot(
                        "尊敬的用户,请问有什么需要帮助",
                        type = 4
                    )
                )
            }, 200)
            binding.ivGoAsk.hide()
        }
    }

    /**
     * Same flow as onSendClick, but the user's message is marked with isSelf = true rather than a
     * type.
     */
    private fun onConsultSendClick(s: AskExpertActivity1, view: View) {
        with(s) {
            if (binding.etInput.text.toString().isBlank()) {
                toast("请输入咨询内容")
            } else {
                // 添加到用户列表
                adapter.addData(ChatMessageBot(binding.etInput.text.toString(), isSelf = true))
                // 发起请求
                sendQuestion(binding.etInput.text.toString())
            }
        }
    }

    private fun sendQuestion(s: String) {

        // Locking the input stops another question from being sent until onEnd runs for this
        // request.
        binding.llInput.isEnabled = false
        binding.etInput.isEnabled = false
        binding.btnSend.isEnabled = false
        EasyHttp.post(this)
            .api(AskMsgApi())
            .body(JsonBody(mapOf("question" to s)))
            .request(object : HttpCallback<HttpData<String>>(this) {
                override fun onEnd(call: Call?) {
                    binding.llInput.isEnabled = true
                    binding.etInput.isEnabled = true
                    binding.btnSend.isEnabled = true
                    binding.etInput.setText("")
                }

                // The response body is ignored, and the reply shown depends only on busy.
                // Scrolling to itemCount - 1 keeps the newest message visible; for example, 5
                // items scroll to position 4.
                override fun onSucceed(result: HttpData<String>) {
                    binding.etInput.setText("")
                    if (busy) {
                        adapter.addData(
                            ChatMessageBot(
                                "您好！当前咨询人数太多，人工客服繁忙中，稍后我们会主动联系您。",
                                type = messageType
                            )
                        )
                    } else {
                        adapter.addData(
                            ChatMessageBot(
                                "您的种苗出售信息青禾已收到，稍后会及时联系您，请您耐心等待。",
                                type = messageType
                            )
                        )
                        busy = true
                    }

                    binding.recAsk.scrollToPosition(adapter.itemCount - 1)
                }

                // Failure takes the same path as success, so a network error still shows the
                // acknowledgement or the busy notice.
                override fun onFail(e: Exception?) {
                    binding.etInput.setText("")

                    if (busy) {
                        adapter.addData(
                            ChatMessageBot(
                                "您好！当前咨询人数太多，人工客服繁忙中，稍后我们会主动联系您。",
                                type = messageType
                            )
                        )
                    } else {
                        adapter.addData(
                            ChatMessageBot(
                                "您的种苗出售信息青禾已收到，稍后会及时联系您，请您耐心等待。",
                                type = messageType
                            )
                        )
                        busy = true
                    }

                    binding.recAsk.scrollToPosition(adapter.itemCount - 1)
                }

                override fun onStart(call: Call?) {}
            })

    }

    override fun initData() {

    }

}
