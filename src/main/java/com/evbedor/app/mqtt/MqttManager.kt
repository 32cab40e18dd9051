/*
 * Manages one MQTT connection to the broker for the app, choosing between a guest client keyed by
 * a device id and a logged-in client keyed by the user's phone number, according to
 * AppState.isLogin2(). connectServer() builds or picks the client, starts an async connect with
 * shared options, then registers callbacks that resubscribe after automatic reconnects and forward
 * every incoming message to a single MqttViewModel. Subscribe, unsubscribe, publish, disconnect
 * and connection checks all act on whichever client the login state selects at the moment of the
 * call. A single instance per process is shared through getInstance().
 */
package com.evbedor.app.mqtt

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.common.AppConfig
import app.common.AppState
import com.evbedor.base.DialogView
import app.ext.tools.Logger2
import info.mqtt.android.service.MqttAndroidClient
import info.mqtt.android.service.MqttTraceHandler
import info.mqtt.android.service.QoS
import logging.core.Logger
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * Singleton holding both clients and the shared view model; the private constructor forces callers
 * through getInstance().
 */
class MqttManager private constructor(private val application: Application) : DialogView {

    /**
     * Token of the connect started by the most recent connectServer() call; connectServer(client)
     * leaves it unchanged. Only this class can assign it.
     */
    var token: IMqttToken? = null
        private set

    /**
     * Guest client, created on first access. The device id is stored through AppConfig.setPushKey
     * and then read back with getPushKey, so the client id is whatever AppConfig returns. Any read
     * of this property, even an isConnected check, triggers the creation and the push-key write.
     */
    val visitMqttClient by lazy {
        val clientId = AppState.getDeviceClientId2()
        AppConfig.setPushKey(clientId)
        Logger.debug("clientId = ${AppConfig.getPushKey()}, serverUri = $serverUri")
        MqttAndroidClient(
            application, serverUri,
            AppConfig.getPushKey()
        )
    }

    /**
     * Logged-in client; stays null until createUserClient() runs while logged in. It is never
     * reset to null here, so a later login keeps the first client.
     */
    var userClient: MqttAndroidClient? = null

    /**
     * Connect options shared by both clients, built once on first use.
     */
    private val mqttOptions by lazy {
        MqttConnectOptions().apply {
            // With a clean session the broker drops subscriptions when the link closes, which is
            // why connectComplete subscribes again after each automatic reconnect.
            setCleanSession(true)
            setAutomaticReconnect(true)
            this.setUserName("<mqtt-username>")
            this.setPassword("<mqtt-password>".toCharArray())
            // Keep-alive and connect timeout are in seconds in Paho: a ping every 60 s of idle
            // time, and a connect attempt gives up after 30 s.
            setKeepAliveInterval(60)
            setConnectionTimeout(30)
        }
    }

    /**
     * Created once through the application-scoped AndroidViewModelFactory rather than a
     * ViewModelStore, so every listener of this manager shares this one instance for the life of
     * the singleton.
     */
    private val appViewModel: MqttViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(MqttViewModel::class.java)
    }

    /**
     * Public read-only view of the shared view model that every messageArrived callback dispatches
     * to.
     */
    val viewModel: MqttViewModel
        get() = appViewModel

    /**
     * Renamed on the JVM because the viewModel property already produces a getViewModel() getter
     * with the same signature.
     */
    @JvmName("viewModelOf")
    fun getViewModel(): MqttViewModel = viewModel

    companion object {

        /**
         * TOPIC_GET_MSG and QA_MESSAGE hold the same topic string, so subscribing to either
         * reaches the same messages.
         */
        const val TOPIC_GET_SENSOR = "client/get/Sensor"
        const val TOPIC_GET = "client/get"
        private const val TOPIC_GET_WORKER_SENSOR = "client/worker/get/Sensor"
        const val TOPIC_CMD = "client/put/operate"
        const val FETCH_CMD = "client/put/pull"
        const val TOPIC_GET_MSG = "client/get/msg"
        const val QA_MESSAGE = "client/get/msg"
        const val WEATHER_POLE = "device/weather/get"
        const val TOPIC_GET_OPERTATE_STATE = "client/get/notify"
        /**
         * The default qos array of the array overload of subscribeToTopic holds two entries,
         * matching these two-topic arrays.
         */
        val USER_TOPIC = arrayOf(TOPIC_GET, TOPIC_GET_SENSOR)
        val WORKER_TOPIC = arrayOf(TOPIC_GET, TOPIC_GET_WORKER_SENSOR)

        /** 工人（安装）模式订阅的主题 */
        val workerTopic = WORKER_TOPIC

        /**
         * Renamed for the same JVM getter clash as getViewModel(): the workerTopic property
         * already yields getWorkerTopic().
         */
        @JvmName("workerTopicOf")
        fun getWorkerTopic(): Array<String> = workerTopic

        /**
         * Read once when the companion is initialised: the JVM system property app.mqttBroker if
         * set, otherwise the built-in tcp address, so changing the property later has no effect.
         */
        val serverUri: String = System.getProperty("app.mqttBroker", "tcp://broker.example:1884")
        @Volatile
        private var instance: MqttManager? = null
        /**
         * Double-checked locking: the unsynchronised read of the volatile field handles the common
         * case, and the second check inside the lock stops two threads from each building an
         * instance. The Application passed by later callers is ignored.
         */
        fun getInstance(application: Application): MqttManager {
            return instance ?: synchronized(this) {
                instance = instance ?: MqttManager(application)
                instance!!
            }
        }
    }

    /**
     * Returns null and leaves userClient untouched when not logged in.
     */
    private fun createUserClient(): MqttAndroidClient? {
        var mqttAndroidClient: MqttAndroidClient? = null
        if (AppState.isLogin2()) {
            // Precondition: once logged in, userInfo and its phone number must be non-null, or the
            // double-bang throws NullPointerException. The number becomes the client id after a
            // round trip through AppConfig.setMobileKey and getMobileKey.
            val clientId = AppState.userInfo?.phonenumber!!
            AppConfig.setMobileKey(clientId)
            Logger.debug("clientId = ${AppConfig.getMobileKey()}, serverUri = $serverUri")
            mqttAndroidClient = MqttAndroidClient(
                application, serverUri,
                AppConfig.getMobileKey()
            )
            userClient = mqttAndroidClient!!
        }
        return mqttAndroidClient
    }

    /**
     * 取消订阅
     */
    fun unSubscribeToTopic(topic: String) {
        // A no-op when userClient is null, including in guest mode, since only the logged-in
        // client is unsubscribed here.
        userClient?.unsubscribe(topic, application, object : IMqttActionListener {
            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                Logger.info("unSubscribeToTopic-onFailure-${asyncActionToken?.topics?.joinToString(separator = ",")}")
            }

            override fun onSuccess(asyncActionToken: IMqttToken) {
                Logger.info("unSubscribeToTopic-onSuccess-${asyncActionToken.topics.joinToString(separator = ",")}")
            }

        })
    }

    /**
     * 取消订阅多个主题
     */
    fun unSubscribeToTopic(topic: Array<String>) {
        // Same as the single-topic overload but for several topics in one request; the outcome is
        // only logged.
        userClient?.unsubscribe(topic, application, object : IMqttActionListener {
            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                Logger.info("unSubscribeToTopic-onFailure-${asyncActionToken?.topics?.joinToString(separator = ",")}")
            }

            override fun onSuccess(asyncActionToken: IMqttToken) {
                Logger.info("unSubscribeToTopic-onSuccess-${asyncActionToken.topics?.joinToString(separator = ",")}")
            }
        })
    }

    /**
     * Chooses the client by the login state at call time, then connects asynchronously; results
     * arrive later in the listeners and callbacks, not as a return value.
     */
    fun connectServer() {
        if (AppState.isLogin2()) {
            // Builds the logged-in client only once; later calls reuse it.
            if (userClient == null) {
                createUserClient()
            }
            // Closes the guest session first so the device does not hold two broker connections.
            // Any exception from the check or disconnect is logged and swallowed so the user
            // connect still proceeds.
            try {
                Logger.debug("" + visitMqttClient.isConnected)
                if (visitMqttClient.isConnected) {
                    visitMqttClient.disconnect()
                }
            } catch (e: Exception) {
                Logger.debug("")
            }
            Logger.info("currentUserClient mqttClient do connect")
            // If userClient is still null here, token is set to null and no callbacks are
            // attached. On success the client subscribes to USER_TOPIC plus the message, notify
            // and weather topics.
            token = userClient?.connect(
                mqttOptions, application,
                object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken) {
                        Logger.debug("connect-onSuccess-${asyncActionToken.client.clientId}")
                        // subscribeToTopic chooses its client from the login state at the moment
                        // it runs, so a logout between connect and success sends these
                        // subscriptions to the guest client instead.
                        subscribeToTopic(USER_TOPIC)
                        subscribeToTopic(QA_MESSAGE)
                        subscribeToTopic(TOPIC_GET_OPERTATE_STATE)
                        subscribeToTopic(WEATHER_POLE)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        Logger.debug("onFailure-asyncActionToken-${asyncActionToken?.client?.clientId}-${asyncActionToken?.topics}")
                        Logger.debug("onFailure-exception-$exception")
                    }
                })
            // Registered after connect() has been started; each arriving payload is decoded with
            // String(bytes) in the default charset and handed to the shared view model.
            userClient?.setCallback(object : MqttCallbackExtended {
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    Logger.info("connectComplete reconnect = $reconnect,serverURI = $serverURI")
                    // reconnect is true only for automatic reconnects, and with a clean session
                    // the old subscriptions are gone, so the same four subscriptions are repeated.
                    // The first connect is handled by the onSuccess listener instead.
                    if (reconnect) {
                        Logger.info("")
                        subscribeToTopic(USER_TOPIC)
                        subscribeToTopic(QA_MESSAGE)
                        subscribeToTopic(TOPIC_GET_OPERTATE_STATE)
                        subscribeToTopic(WEATHER_POLE)
                    }
                }

                override fun connectionLost(cause: Throwable?) {
                    Logger.info("mqttClient connectionLost " + cause + " - " + cause.toString())
                }

                override fun messageArrived(topic: String, msg: MqttMessage) {
                    Logger.info("messageArrived, Topic = $topic, message = ${String(msg.payload)}")
                    appViewModel.dispatchMessage(MqttViewModel.Message(topic, String(msg.payload)))
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    Logger.debug("deliveryComplete messageId = ${token?.message?.id}${token?.message?.qos} message = ${String(token?.message?.payload ?: ByteArray(0))}")
                }
            })
            // Routes the library's internal trace output to Logger.log; exceptions reported to
            // traceException are logged by their message only.
            userClient?.setTraceCallback(object : MqttTraceHandler {
                override fun traceDebug(message: String?) {
                    Logger.log("Trace traceDebug: $message")
                }

                override fun traceError(message: String?) {
                    Logger.log("Trace traceError: $message")
                }

                override fun traceException(message: String?, e: Exception?) {
                    Logger.log("Trace traceError: $message")
                }
            })
        } else {
            Logger.info("currentUserClient mqttClient do connect")
            // Guest path: the visitor client is created lazily if needed and subscribes only to
            // the weather topic, both on first connect and after each reconnect.
            token =
                visitMqttClient.connect(mqttOptions, application, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken) {
                        Logger.debug("connect-onSuccess-${asyncActionToken.client.clientId}")
                        subscribeToTopic(WEATHER_POLE)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        Logger.debug("onFailure-asyncActionToken-${asyncActionToken?.client?.clientId}-${asyncActionToken?.topics}")
                        Logger.debug("onFailure-exception-$exception")
                    }
                })
            // Guest callbacks forward messages to the same view model as the logged-in path, so
            // consumers cannot tell which client delivered a message apart from its topic.
            visitMqttClient.setCallback(object : MqttCallbackExtended {
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    Logger.info("connectComplete reconnect = $reconnect,serverURI = $serverURI")
                    if (reconnect) {
                        Logger.info("")
                        subscribeToTopic(WEATHER_POLE)
                    }
                }

                override fun connectionLost(cause: Throwable?) {
                    Logger.info("mqttClient connectionLost " + cause + " - " + cause.toString())
                }

                override fun messageArrived(topic: String, msg: MqttMessage) {
                    Logger.info("messageArrived, Topic = $topic, message = ${String(msg.payload)}")
                    appViewModel.dispatchMessage(MqttViewModel.Message(topic, String(msg.payload)))
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    Logger.debug("deliveryComplete messageId = ${token?.message?.id}${token?.message?.qos} message = ${String(token?.message?.payload ?: ByteArray(0))}")
                }
            })

            visitMqttClient.setTraceCallback(object : MqttTraceHandler {
                override fun traceDebug(message: String?) {
                    Logger.log("Trace traceDebug: $message")
                }

                override fun traceError(message: String?) {
                    Logger.log("Trace traceError: $message")
                }

                override fun traceException(message: String?, e: Exception?) {
                    Logger.log("Trace traceError: $message")
                }
            })
        }
    }

    /**
     * Connects the given client rather than consulting the login state: the logged-in path runs
     * only when userClient is non-null and is the very object passed in; any other argument,
     * including null, connects the guest client.
     */
    fun connectServer(client: MqttAndroidClient?) {

        // Equality here is MqttAndroidClient's equals, which unless overridden is object identity,
        // so a different client with the same id falls to the guest branch.
        if (userClient != null && userClient == client) {
            try {
                Logger.debug("" + visitMqttClient.isConnected)
                if (visitMqttClient.isConnected) {
                    visitMqttClient.disconnect()
                }
            } catch (e: Exception) {
                Logger.debug("")
            }
            Logger.info("mqtt userClient mqttClient do connect")
            // Unlike connectServer(), the returned connect token is not stored in token.
            userClient?.connect(mqttOptions, application, object : IMqttActionListener {
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Logger.debug("mqtt userClient  onFailure-asyncActionToken-${asyncActionToken?.client?.clientId}-${asyncActionToken?.topics}")
                    Logger.debug("mqtt userClient  onFailure-exception-$exception")
                }

                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Logger.debug("mqtt userClient connect-onSuccess-${asyncActionToken.client.clientId}")
                    subscribeToTopic(USER_TOPIC)
                    subscribeToTopic(QA_MESSAGE)
                    subscribeToTopic(TOPIC_GET_OPERTATE_STATE)
                    subscribeToTopic(WEATHER_POLE)

                }
            })
            userClient?.setCallback(object : MqttCallbackExtended {
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    Logger.info("mqtt userClient  connectComplete reconnect = $reconnect,serverURI = $serverURI")
                    if (reconnect) {
                        Logger.info("mqtt userClient  connectComplete 重连后订阅")
                        subscribeToTopic(USER_TOPIC)
                        subscribeToTopic(QA_MESSAGE)
                        subscribeToTopic(TOPIC_GET_OPERTATE_STATE)
                        subscribeToTopic(WEATHER_POLE)
                    }
                }

                override fun connectionLost(cause: Throwable?) {
                    Logger.info("mqtt userClient  connectionLost " + cause + " - " + cause.toString())
                }

                override fun messageArrived(topic: String, msg: MqttMessage) {
                    Logger.info("mqtt userClient  messageArrived, Topic = $topic, message = ${String(msg.payload)}")
                    appViewModel.dispatchMessage(MqttViewModel.Message(topic, String(msg.payload)))
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    Logger.debug("mqtt userClient  deliveryComplete messageId = ${token?.message?.id}${token?.message?.qos} message = ${String(token?.message?.payload ?: ByteArray(0))}")
                }
            })
            userClient?.setTraceCallback(object : MqttTraceHandler {
                override fun traceDebug(message: String?) {
                    Logger.log("mqtt userClient  Trace traceDebug: $message")
                }

                override fun traceError(message: String?) {
                    Logger.log("mqtt userClient  Trace traceError: $message")
                }

                override fun traceException(message: String?, e: Exception?) {
                    Logger.log("mqtt userClient  Trace traceError: $message")
                }
            })
        } else {
            Logger.info("visitMqttClient mqttClient do connect")
            // The guest branch runs even while logged in if the argument is not userClient, and it
            // does not disconnect userClient first.
            visitMqttClient.connect(mqttOptions, application, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Logger.debug("mqtt visitMqttClient  connect-onSuccess-${asyncActionToken.client.clientId}")
                    subscribeToTopic(WEATHER_POLE)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Logger.debug("mqtt visitMqttClient   onFailure-asyncActionToken-${asyncActionToken?.client?.clientId}-${asyncActionToken?.topics}")
                    Logger.debug("mqtt visitMqttClient   onFailure-exception-$exception")
                }
            })
            visitMqttClient.setCallback(object : MqttCallbackExtended {
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    Logger.info("mqtt visitMqttClient   connectComplete reconnect = $reconnect,serverURI = $serverURI")
                    if (reconnect) {
                        Logger.info("mqtt visitMqttClient   connectComplete 重连后订阅")
                        subscribeToTopic(WEATHER_POLE)
                    }
                }

                override fun connectionLost(cause: Throwable?) {
                    Logger.info("mqtt visitMqttClient   connectionLost " + cause + " - " + cause.toString())
                }

                override fun messageArrived(topic: String, msg: MqttMessage) {
                    Logger.info("mqtt visitMqttClient   messageArrived, Topic = $topic, message = ${String(msg.payload)}")
                    appViewModel.dispatchMessage(MqttViewModel.Message(topic, String(msg.payload)))
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    Logger.debug("mqtt visitMqttClient   deliveryComplete messageId = ${token?.message?.id}${token?.message?.qos} message = ${String(token?.message?.payload ?: ByteArray(0))}")
                }
            })

            visitMqttClient.setTraceCallback(object : MqttTraceHandler {
                override fun traceDebug(message: String?) {
                    Logger.log("mqtt visitMqttClient   Trace traceDebug: $message")
                }

                override fun traceError(message: String?) {
                    Logger.log("mqtt visitMqttClient   Trace traceError: $message")
                }

                override fun traceException(message: String?, e: Exception?) {
                    Logger.log("mqtt visitMqttClient   Trace traceError: $message")
                }
            })
        }
    }

    /**
     * 连接指定的客户端（登录后的用户客户端或游客客户端）
     */
    fun reconnect(client: MqttAndroidClient?) = connectServer(client)

    /**
     * Disconnects only the client matching the current login state; if the user logged in or out
     * since connecting, the other client stays open. A null userClient makes the logged-in branch
     * a no-op.
     */
    fun disconnect2() {
        if (AppState.isLogin2()) {
            userClient?.disconnect()
        } else {
            visitMqttClient.disconnect()
        }
    }

    /**
     * Returns null when logged in but userClient has not been built yet, otherwise the selected
     * client's isConnected.
     */
    fun isConnected2() = if (AppState.isLogin2()) {
        userClient?.isConnected
    } else {
        visitMqttClient.isConnected
    }

    /**
     * A property named isConnected2 would compile to a JVM getter also called isConnected2(),
     * clashing with the function above, so the getter is renamed.
     */
    val isConnected2: Boolean?
        @JvmName("isConnected2Of") get() = isConnected2()

    /**
     * 向主题 [topic] 发送一条指令
     */
    fun sendMessage(cmd: String, topic: String = TOPIC_CMD) = publish(cmd, CMD = topic)

    /**
     * 确保已订阅这些主题（重复订阅无妨）
     */
    fun ensureSubscribed(topic: Array<String>) = subscribeToTopic(topic)

    fun unsubscribeFromTopics(topics: Array<String>) = unSubscribeToTopic(topics)


    /**
     * Publishes only through the logged-in client: in guest mode, or while userClient is
     * disconnected, the message is dropped and only an empty log line is written. qos defaults to
     * at most once, and CMD is the destination topic.
     */
    fun publish(publishMessage: String, qos: QoS = QoS.AtMostOnce, CMD: String = TOPIC_CMD) {
        val message = MqttMessage().apply {
            setQos(qos.value)
            // toByteArray uses UTF-8 by default in Kotlin, matching how messageArrived decodes
            // payloads on Android.
            val rawMessage = publishMessage.toByteArray()
            setPayload(rawMessage)
        }
        // The comparison with true treats a null userClient the same as a disconnected one.
        if (userClient?.isConnected == true) {
            val deliveryToken = userClient?.publish(CMD, message)
            Logger.debug("CMD= $CMD msg= ${publishMessage}${deliveryToken?.messageId}")
        } else {
            Logger2.i("")
            Logger.debug("")
        }
    }

    /**
     * 订阅一个主题
     * @param topic 主题
     * @param qos 服务质量 默认最多发送一次
     */
    fun subscribeToTopic(topic: String, qos: QoS = QoS.AtMostOnce) {
        // The client is picked from the login state now, not from the client that last connected;
        // when logged in with a null userClient nothing is sent.
        if (AppState.isLogin2()) {
            userClient?.subscribe(topic, qos.value, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Logger.debug("mqtt userClient subscribe-onSuccess-${asyncActionToken.topics.joinToString(separator = ",")}")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Logger.debug("mqtt userClient onFailure-onFailure-${asyncActionToken?.topics?.joinToString(separator = ",")}")
                }
            })
        } else {
            // Touching visitMqttClient here creates the guest client if it does not exist yet,
            // even if it was never connected.
            visitMqttClient.subscribe(topic, qos.value, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Logger.debug("mqtt visitMqttClient subscribe-onSuccess-${asyncActionToken.topics.joinToString(separator = ",")}")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Logger.debug("mqtt visitMqttClient onFailure-onFailure-${asyncActionToken?.topics?.joinToString(separator = ",")}")
                }
            })
        }

    }


    /**
     * 订阅多个主题
     * @param topic 主题
     * @param qos 服务质量 默认最多发送一次
     */
    fun subscribeToTopic(
        topic: Array<String>,
        qos: IntArray = intArrayOf(QoS.AtMostOnce.value, QoS.AtMostOnce.value)
    ) {
        // Paho expects one qos entry per topic, so the two-entry default fits only two-topic
        // arrays such as USER_TOPIC or WORKER_TOPIC; pass a qos array of matching length for any
        // other size.
        if (AppState.isLogin2()) {
            userClient?.subscribe(topic, qos, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Logger.debug("subscribe-onSuccess-${asyncActionToken.topics.joinToString(separator = ",")}")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Logger.debug("onFailure-onFailure-${asyncActionToken?.topics?.joinToString(separator = ",")}")
                }
            })
        } else {
            // Guest branch with the same client selection and length rule as the logged-in branch
            // above.
            visitMqttClient.subscribe(topic, qos, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Logger.debug("subscribe-onSuccess-${asyncActionToken.topics.joinToString(separator = ",")}")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Logger.debug("onFailure-onFailure-${asyncActionToken?.topics?.joinToString(separator = ",")}")
                }
            })
        }
    }

    /** 取消订阅这些主题 */
    fun unsubscribe(topics: Array<String>) = unSubscribeToTopic(topics)
}
