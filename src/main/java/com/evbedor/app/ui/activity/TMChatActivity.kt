/*
 * Runs a chat screen that talks either to a robot answer endpoint or to a human agent, showing
 * both sides in a MsgAdapter list. initView reads the chat type, peer user id, client id and title
 * from the intent, wires the buttons and subscribes to an MQTT topic whose JSON payloads become
 * incoming messages; initData then shows either welcome messages or the stored history. Typed text
 * goes to sendRobotMessage while useRobot is true and to sendKefuMessage otherwise, while EventBus
 * MessageEvents are always sent to the robot. The MQTT observer and the agent send path share
 * hasIncomingMessage and chatUserId.
 */
package com.evbedor.app.ui.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.common.hide
import app.common.AppConfig
import app.ui.binding.AskExpertBinding
import com.evbedor.app.http.api.Ask2KFApi
import com.evbedor.app.http.api.AskMsgApi
import com.evbedor.app.http.api.ChatHistoryInfo
import com.evbedor.app.http.api.ChatMessage
import com.evbedor.app.http.api.MqtChatBean
import com.evbedor.app.http.api.MyQAHistoryApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.MessageEvent
import com.evbedor.app.mqtt.MqttManager
import app.ui.adapter.MsgAdapter
import com.gyf.immersionbar.ImmersionBar
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TMChatActivity : BaseActivity() {
    val binding by viewBinding(AskExpertBinding::bind)
    /**
     * Set true by the MQTT observer on the first accepted reply and never reset; once true,
     * sendKefuMessage stops adding the server's response message to the list.
     */
    private var hasIncomingMessage = false
    private val layoutManager by lazy { LinearLayoutManager(context) }
    private val adapter by lazy { MsgAdapter() }
    /**
     * -1 means no peer user is known yet; in chat type 0 the MQTT observer replaces it with the
     * sender's id, which then becomes the replyUserId of later agent messages.
     */
    private var chatUserId = -1
    /**
     * Taken from the "type" extra: 0 starts with the robot, 2 sends client ids with agent
     * messages, and 1 skips history loading.
     */
    private var chatType = -1
    private var chatClientId: String? = ""
    private var useRobot = true   //界面启动,默认用机器人
    override fun getLayoutId(): Int = R.layout.activity_ask_expert
    //用于 发送欢迎信息
    private fun sendWelcomeMessages()
    {
        // Both welcome items use type 2, the same type as robot answers; the second one carries
        // suggested questions in ext.
        adapter.addData(ChatMessage(2).apply { msg="尊敬的用户,请问有什么需要帮助" }
        )
        adapter.addData(ChatMessage(2).apply {
            msg="猜您想问:"
            ext= arrayListOf("1.挂果期有什么需要注意的",
                "2.灰霉病怎么防治?",
                "3.禾苗能做什么?")
        }
        )
    }
    private fun showChatHistory(list: List<ChatHistoryInfo>?) {
        // Messages whose sendUserId equals the logged-in user become type 1 (own side) and all
        // others type 4; for example, a history of [me, agent] yields types [1, 4].
        val finalResult = list?.map { chat ->
            ChatMessage(if (chat.sendUserId == AppState.userInfo!!.userId) 1 else 4).apply {
                msg = chat.msg
            }
        }
        // Only called from loadChatHistory with non-empty data, so the mapped list is not null
        // here.
        adapter.addData(finalResult!!)
        binding.recAsk.scrollToPosition(adapter.itemCount - 1)
    }

    private fun loadChatHistory() {
        // Asks for the conversation between the peer's client id and this device's mobile key; an
        // empty result and a failure both fall back to the welcome messages.
        EasyHttp.post(this).api(MyQAHistoryApi())
            .body(JsonBody(mapOf("sendClientId" to chatClientId, "replyClientId" to AppConfig.getMobileKey())))
            .request(object : HttpCallback<HttpData<MutableList<ChatHistoryInfo>>>(this) {
                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {
                }

                override fun onFail(e: Exception?) {
                    sendWelcomeMessages()
                }

                override fun onSucceed(result: HttpData<MutableList<ChatHistoryInfo>>) {
                    if (result.data.isEmpty()) {
                        sendWelcomeMessages()
                    } else {
                        showChatHistory(result.data)
                    }
                }
            })
    }

    private fun sendRobotMessage(msg: String) {
        // Input stays disabled until onEnd, so no second question can be sent while one is still
        // in flight.
        binding.llInput.isEnabled = false
        binding.etInput.isEnabled = false
        binding.btnSend.isEnabled = false
        EasyHttp.post(this).api(AskMsgApi()).body(JsonBody(mapOf("msg" to msg)))
            .request(object : HttpCallback<HttpData<String>>(this) {
                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {
                    binding.llInput.isEnabled = true
                    binding.etInput.isEnabled = true
                    binding.btnSend.isEnabled = true
                    binding.etInput.setText("")
                }

                // The fallback text depends on the mode: a fixed robot reply while useRobot is
                // true, otherwise a greeting followed by the exception message.
                override fun onFail(e: Exception?) {
                    if (useRobot)
                    {
                        adapter.addData(ChatMessage(2).apply { this.msg="禾苗还小,无法回答您的问题!" })

                    }else
                    {
                        adapter.addData(ChatMessage(2).apply { this.msg="您好！"+e?.message})
                    }
                    binding.recAsk.scrollToPosition(adapter.itemCount - 1)
                }

                override fun onSucceed(result: HttpData<String>) {
                    binding.etInput.setText("")
                    // The answer is read from the response's message field, not from data.
                    adapter.addData(ChatMessage(2).apply { this.msg=result.message })
                    binding.recAsk.scrollToPosition(adapter.itemCount - 1)
                }
            })
    }

    private fun sendKefuMessage(msg: String) {
        val params = HashMap<String, Any?>()
        // Chat type 2 identifies the sender by client id as well as user id, and adds reply ids
        // only when a client id came with the intent. Other types send only user ids, adding
        // replyUserId once a peer is known.
        if (chatType == 2)
        {
            params["sendClientId"] = AppConfig.getMobileKey()
            params["sendUserId"] = AppState.userInfo!!.userId
            params["msg"] = msg
            if (!chatClientId.isNullOrEmpty())
            {
                params["replyClientId"] = chatClientId!!
                params["replyUserId"] =chatUserId
            }
        } else
        {
            if (chatUserId != -1) {
                params["replyUserId"] = chatUserId
            }
            params["sendUserId"] = AppState.userInfo!!.userId
            params["msg"] = msg
        }
        EasyHttp.post(this).api(Ask2KFApi()).body(JsonBody(params)).request(object : HttpCallback<HttpData<String>>(this) {
            override fun onStart(call: Call?) {
            }

            override fun onEnd(call: Call?) {
                binding.llInput.isEnabled = true
                binding.etInput.isEnabled = true
                binding.btnSend.isEnabled = true
                binding.etInput.setText("")
            }

            // The error is shown as a type 4 item, like a peer reply; a null exception shows the
            // text "null", because toString is called on the null message.
            override fun onFail(e: Exception?) {
                this@TMChatActivity.adapter.addData(ChatMessage(4).apply {
                    this@apply.msg= e?.message.toString()
                })
                binding.recAsk.scrollToPosition(this@TMChatActivity.adapter.itemCount - 1)
            }

            override fun onSucceed(result: HttpData<String>) {
                // Before any MQTT reply arrives, the response message is added as a peer item;
                // after one has arrived, peer replies appear only through the observer.
                binding.etInput.setText("")

                //如果用户没有立刻收到 MQTT信息
                if (false == hasIncomingMessage)
                {
                    //手动回信
                    adapter.addData(ChatMessage(4).apply { this.msg=result.message
                    })
                    binding.recAsk.scrollToPosition(adapter.itemCount - 1)
                }
            }
        })

    }
    private fun setupRecyclerView() {

        binding.recAsk.layoutManager = layoutManager
        binding.recAsk.adapter = adapter
        binding.btnSend.setOnClickListener {
            if (binding.etInput.text.toString().isBlank()) {
                toast("请输入咨询内容")
                return@setOnClickListener
            }
            // The user's text is added as a type 1 item before the request, and the field is
            // cleared only in the request callbacks.
            adapter.addData(ChatMessage(1).apply { msg=binding.etInput.text.toString() }
            )
            if (useRobot)
                sendRobotMessage(binding.etInput.text.toString())
            else
                sendKefuMessage(binding.etInput.text.toString())

        }
        binding.ivGoAsk.setOnClickListener {
            adapter.addData(ChatMessage(3))
            // Switches to agent mode, so later sends go to sendKefuMessage. The type 4 greeting is
            // added 200 ms after the type 3 item.
            postDelayed(Runnable {
                adapter.addData(ChatMessage(4).apply { msg="尊敬的用户,请问有什么需要帮助" })
            },200)
            useRobot=false
            //滚动到最新位置
            binding.recAsk.scrollToPosition(adapter.itemCount - 1)
            binding.ivGoAsk.hide()
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init()
        setupRecyclerView()
        // Defaults to -1 when the extra is absent, which turns off the robot and hides the switch
        // button.
        chatType = intent.getIntExtra("type", -1)
        useRobot = chatType == 0
        if (chatType!=0)
        {
            binding.ivGoAsk.hide()
        }
        //0是 关于AI助手
        chatUserId = intent.getIntExtra("userId", -1)
        // May be null when the extra is missing; initData treats null and blank alike.
        chatClientId = intent.getStringExtra("clientId")
        val title = intent.getStringExtra("userName")
        if (!title.isNullOrEmpty()) {
            toolbar?.setTitle(title)
        }
        //监听 对方回复的消息
        MqttManager.getInstance(application).subscribeToTopic(topic = "client/get/msg")
        //监听消息
        MqttManager.getInstance(application).viewModel.topicMessage.observe(this,
            Observer { topicMessage ->
                // 检查消息是否是我们订阅的主题的消息
                // 根据需要更新UI
                if (topicMessage.topic == "client/get/msg") {
                    val msg = topicMessage.message
                    if (msg.isNotEmpty()) {
                        // A non-empty payload that is not valid MqtChatBean JSON is ignored.
                        val pudata = runCatching { Json.decodeFromString<MqtChatBean>(msg) }.getOrNull()
                            ?: return@Observer
                        // In robot mode, any message addressed to the logged-in user is accepted
                        // and its sender becomes chatUserId, so a later switch to the agent
                        // replies to that sender.
                        if (chatType == 0) {
                            if (pudata.toUserId == AppState.userInfo!!.userId) {
                                hasIncomingMessage=true
                                chatUserId = pudata.fromUserId
                                adapter.addData(ChatMessage(4).apply {
                                    this@apply.msg=pudata.remark
                                })
                                binding.recAsk.scrollToPosition(adapter.itemCount - 1)
                            }
                        } else {
                            // In the other modes, only messages from the peer given by the intent
                            // are shown, and the toolbar title follows the sender's name.
                            if (pudata.fromUserId==chatUserId)
                            {
                                hasIncomingMessage=true
                                toolbar?.setTitle(pudata.fromUserName)
                                adapter.addData(ChatMessage(4).apply {
                                    this@apply.msg=pudata.remark
                                })
                                binding.recAsk.scrollToPosition(adapter.itemCount - 1)
                            }
                        }
                    }
                }
            })
        // This is set after setupRecyclerView's listener, and setOnClickListener keeps only the
        // latest listener, so this handler is the one that runs.
        binding.btnSend.setOnClickListener {
            if (binding.etInput.text.toString().isBlank()) {
                toast("请输入咨询内容")
                return@setOnClickListener
            }
            adapter.addData(ChatMessage(1).apply {
                msg = binding.etInput.text.toString()
            })
            if (useRobot)
                sendRobotMessage(binding.etInput.text.toString())
            else
                sendKefuMessage(binding.etInput.text.toString())
        }
    }

    override fun initData() {
        // A missing or blank client id means there is no stored conversation to fetch; chat type 1
        // with a client id shows neither history nor welcome messages.
        if (chatClientId.isNullOrBlank()) {
            sendWelcomeMessages()
        } else if (chatType != 1) {
            loadChatHistory()
        }
    }

    /**
     * Pairs with the register call in initView, so the destroyed activity stops receiving
     * MessageEvents.
     */
    override fun onDestroy() {
        super.onDestroy()
        //停止
        EventBus.getDefault().unregister(this)
    }
    /**
     *subscribe：EventBus的订阅注册的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Each event is shown as the user's own question and sent to the robot endpoint, whatever
        // useRobot is.
        val message= event.message
        adapter.addData(ChatMessage(1).apply {
            msg = message  })
        sendRobotMessage(message)
    }
}
