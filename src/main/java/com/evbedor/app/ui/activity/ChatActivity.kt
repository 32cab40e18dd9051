/*
 * Runs a chat screen that sends typed questions either to an AI endpoint or to a person-to-person
 * endpoint, and lists messages and replies in a RecyclerView. The launch intent supplies type,
 * userId, clientId and userName: type 0 starts in AI mode with a button to switch to the person
 * path, and any other type goes straight to Ask2KFApi. Replies come back through each request's
 * HTTP callback and through MQTT messages on one topic, filtered by user id. Once an MQTT reply
 * arrives, the Ask2KFApi reply text is no longer shown. EventBus MessageEvents are fed into the AI
 * path as if typed, so the activity stays registered from initView until onDestroy.
 */
package com.evbedor.app.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppConfig
import app.common.AppState
import app.common.hide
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
import com.evbedor.app.mqtt.MqttViewModel
import app.ui.adapter.MsgAdapter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatActivity : BaseActivity() {
    val binding by viewBinding(AskExpertBinding::bind)


    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getContext()) }
    private val messageAdapter: MsgAdapter by lazy { MsgAdapter() }
    /**
     * Stays -1 until the intent supplies a value. In type 0, each matching MQTT message replaces
     * it with that message's sender. sendToExpert's non-type-2 branch includes it as replyUserId
     * only when it is not -1.
     */
    private var toUserId = -1
    /**
     * Read from the intent in initView. The value 0 selects AI mode; 2 selects the clientId-based
     * parameters in sendToExpert.
     */
    private var type = -1
    private var clientId:String? = "";
    /**
     * When true, the send button calls askAiAssistant, otherwise sendToExpert. It starts as type
     * == 0 and only ivGoAsk turns it off.
     */
    private var isNet = true
    // 已通过 MQTT 收到回复后，不再显示接口返回的内容
    private var mqttReplied = false

    override fun getLayoutId(): Int = R.layout.activity_ask_expert
    override fun initData() {
        // A non-blank clientId loads history unless type is 1; a blank or null one shows the
        // greeting. For example, type 1 with clientId "abc" shows neither.
        if (clientId.isNullOrBlank().not()){
            if (type!=1){
                loadHistory();
            }
        }else{
            sendWelcomeMessage();
        }

    }

    private fun sendWelcomeMessage() {
        // Both greetings use ChatMessage(2), the same value askAiAssistant uses for its replies.
        // The second greeting carries a list of suggested questions in ext.
        messageAdapter.addData(
            ChatMessage(2).apply {
                msg = "尊敬的用户,请问有什么需要帮助"
            }
        )
        messageAdapter.addData(
            ChatMessage(2).apply {
                msg = "猜您想问:"
                ext = arrayListOf("1.挂果期有什么需要注意的","2.灰霉病怎么防治?","3.禾田科技能做什么?")
            }
        )
    }

    override fun initView() {
         EventBus.getDefault().register(this)
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();

        binding.recAsk.layoutManager = layoutManager
        binding.recAsk.adapter = messageAdapter
        type = intent.getIntExtra("type", -1)
        isNet = type == 0
        if (type!=0){
            binding.ivGoAsk.hide();
        }
        this.toUserId = intent.getIntExtra("userId", -1)
        this.clientId = intent.getStringExtra("clientId")
        val userName = intent.getStringExtra("userName")
        if (userName.isNullOrEmpty().not()){
            toolbar?.setTitle(userName)
        }
        // The topic is subscribed before the observer is attached. The observer is bound to this
        // activity's lifecycle through observe(this).
        MqttManager.getInstance(application).subscribeToTopic("client/get/msg")
        MqttManager.getInstance(application).viewModel.topicMessage.observe(this) { msg: MqttViewModel.Message ->
            if (msg.topic=="client/get/msg"){
                if (msg.message.length>0){
                    // A payload that fails to decode as MqtChatBean yields null and is dropped
                    // rather than crashing the observer.
                    val bean=runCatching { Json.decodeFromString<MqtChatBean>(msg.message) }.getOrNull() ?: return@observe
                    // Type 0 accepts any message addressed to the current user and adopts its
                    // sender as toUserId. Other types accept only messages from the current
                    // toUserId; for example, userId extra 42 shows only fromUserId 42.
                    if (type==0){
                        if (bean.toUserId ==AppState.getUserInfo()!!.userId){
                            // Setting this flag suppresses the text of later Ask2KFApi successes.
                            // Nothing here resets it while the activity lives.
                            mqttReplied = true
                            this.toUserId = bean.fromUserId ;
                            messageAdapter.addData(ChatMessage(4).apply {
                                this.msg=bean.remark
                            })
                            binding.recAsk.scrollToPosition(messageAdapter.itemCount - 1)
                        }
                    }else{
                        if (bean.fromUserId ==this.toUserId){
                            mqttReplied = true
                            toolbar?.setTitle(bean.fromUserName)
                            messageAdapter.addData(ChatMessage(4).apply {
                                this.msg=bean.remark
                            })
                            binding.recAsk.scrollToPosition(messageAdapter.itemCount - 1)
                        }
                    }
                }


            }
        }
        binding.btnSend.setOnClickListener {
            // Blank input only shows a toast. Otherwise the text is echoed as ChatMessage(1) and
            // read again for the request. The field is cleared only in the request callbacks.
            if (binding.etInput.text.toString().isBlank()) {
                toast("请输入咨询内容")
                return@setOnClickListener
            }else{
                messageAdapter.addData(ChatMessage(1).apply {
                    this.msg=binding.etInput.text.toString()
                })
            }
            if (isNet) {
                askAiAssistant(binding.etInput.text.toString())
            } else {
                sendToExpert(binding.etInput.text.toString())
            }
        }

        binding.ivGoAsk.setOnClickListener {
            // Adds a ChatMessage(3) marker, then a greeting 200 ms later. Clearing isNet sends
            // every later button press to sendToExpert.
            this.messageAdapter.addData(ChatMessage(3))
            postDelayed({
                this.messageAdapter.addData(ChatMessage(4).apply { this.msg="尊敬的用户,请问有什么需要帮助" })
            },200)
            isNet=false;
            binding.recAsk.scrollToPosition(messageAdapter.itemCount - 1)
            binding.ivGoAsk.hide();
        }



    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode keeps the adapter updates on the UI thread. The event text always goes to
     * askAiAssistant, whatever isNet is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val text = event.message
        messageAdapter.addData(ChatMessage(1).apply {
            msg=text
        })
        askAiAssistant(text)

    }

    /**
     * Posts the other party's clientId together with this device's mobile key. An empty result
     * shows the greeting; otherwise the history replaces it.
     */
    private fun loadHistory() {
        EasyHttp.post(this)
            .api(MyQAHistoryApi())
            .body(
                JsonBody(
                    mapOf(
                        "sendClientId" to clientId,
                        "replyClientId" to AppConfig.getMobileKey()
                    )
                )
            )
            .request(object : HttpCallback<HttpData<List<ChatHistoryInfo>>>(this) {
                override fun onStart(call: Call?) {
                }

                override fun onSucceed(result: HttpData<List<ChatHistoryInfo>>) {
                    if (result.data.isEmpty()){
                        sendWelcomeMessage()
                    }else {
                        showHistory(result.data);
                    }
                }

                // The error text is shown first, followed by the usual greeting.
                override fun onFail(e: Exception?) {
                    messageAdapter.addData(ChatMessage(4).apply {
                        msg = e?.message.toString()
                    })
                    sendWelcomeMessage()
                    binding.recAsk.scrollToPosition(messageAdapter.itemCount - 1)
                }

                override fun onEnd(call: Call?) {
                }
            })
    }
    /**
     * Called only from loadHistory with a non-empty list, so the list!! below holds there.
     */
    private fun showHistory(data: List<ChatHistoryInfo>?) {
        val list = data?.map {
            // Rows whose sendUserId equals the current user become ChatMessage(1); all others
            // become ChatMessage(4), matching the type used for MQTT replies.
            ChatMessage(if (it.sendUserId==AppState.getUserInfo()!!.userId) 1 else 4).apply {
                msg = it.msg
            }
        }
        messageAdapter.addData(list!!)
        binding.recAsk.scrollToPosition(messageAdapter.itemCount - 1)
    }

    private fun sendToExpert(data: String) {
        val params=HashMap<String,Any>();
        // Type 2 always sends this device's key and, when clientId is present, the reply client
        // and user ids. Every other type sends replyUserId only once it is known.
        when(type){
            2->{
                params["sendClientId"]=AppConfig.getMobileKey();
                params["sendUserId"]=AppState.getUserInfo()!!.userId
                params["msg"]=data;
                if (clientId.isNullOrEmpty().not()){
                    params["replyClientId"]=clientId!!;
                    params["replyUserId"]=this.toUserId
                }

            }
            else->{
                if (this.toUserId!=-1){
                    params["replyUserId"]=this.toUserId
                }
                params["sendUserId"]=AppState.getUserInfo()!!.userId
                params["msg"] = data
            }
        }
        EasyHttp.post(this)
            .api(Ask2KFApi())
            .body(JsonBody(params))
            .request(object :
                HttpCallback<HttpData<String>>(this) {

                override fun onStart(call: Call?) {
                }

                // The reply text is shown only while no MQTT reply has arrived, which avoids
                // showing the same answer twice.
                override fun onSucceed(result: HttpData<String>) {
                    binding.etInput.setText("")
                    if (!mqttReplied) {
                        messageAdapter.addData(ChatMessage(4).apply {
                            msg = result.message
                        })
                        binding.recAsk.scrollToPosition(messageAdapter.itemCount - 1)
                    }

                }

                override fun onFail(e: Exception?) {
                    messageAdapter.addData(ChatMessage(4).apply {
                        msg = e?.message.toString()
                    })
                    binding.recAsk.scrollToPosition(messageAdapter.itemCount - 1)

                }

                // Runs after success or failure, restoring the inputs and clearing the field in
                // either case.
                override fun onEnd(call: Call?) {
                    binding.llInput.isEnabled = true
                    binding.etInput.isEnabled = true
                    binding.btnSend.isEnabled = true
                    binding.etInput.setText("")
                }
            })
    }

    private fun askAiAssistant(question: String) {
        // Inputs stay disabled until onEnd, so a second question cannot be sent while this one is
        // pending.
        binding.llInput.isEnabled = false
        binding.etInput.isEnabled = false
        binding.btnSend.isEnabled = false
        EasyHttp.post(this)
            .api(AskMsgApi())
            .body(JsonBody(mapOf("msg" to question)))
            .request(object :
                HttpCallback<HttpData<String>>(this) {
               override fun onStart(call: Call?) {
                }
                // Unlike sendToExpert, this reply is shown even after an MQTT reply has arrived.
                override fun onSucceed(result: HttpData<String>) {
                    binding.etInput.setText("")
                    messageAdapter.addData(ChatMessage(2).apply {
                        msg = result.message
                    })
                    binding.recAsk.scrollToPosition(messageAdapter.itemCount - 1)

                }
                override fun onEnd(call: Call?) {
                    binding.llInput.isEnabled = true
                    binding.etInput.isEnabled = true
                    binding.btnSend.isEnabled = true
                    binding.etInput.setText("")
                }
                override fun onFail(e: Exception?) {
                    // isNet is read when the failure is handled. After ivGoAsk, an EventBus
                    // question can still reach this method, and its error then gets the greeting
                    // prefix plus the exception message.
                    if (isNet){
                        messageAdapter.addData(ChatMessage(2).apply {
                            msg = "禾田还小,无法回答您的问题!"
                        })
                    }else{
                        messageAdapter.addData(ChatMessage(2).apply {
                            msg = "您好！".plus(e?.message)
                        })
                    }
                    binding.recAsk.scrollToPosition(messageAdapter.itemCount - 1)

                }
            })
    }
}
