/*
 * The MQTT broker for runs and tests: Moquette on 127.0.0.1 in place of the devices' broker.
 * [publish] stands in for a device sending its state; [published] records what reaches the broker;
 * [drop] cuts a client off.
 */
package standin

import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptPublishMessage
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList

class Broker : Closeable {

    private val server = Server()

    val port: Int = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }

    /** What the app's `app.mqttBroker` setting is pointed at. */
    val uri: String
        get() = "tcp://127.0.0.1:$port"

    /** Every message published on the broker (the app's commands, the stand-in's own too), oldest first: topic to payload. */
    val published = CopyOnWriteArrayList<Pair<String, String>>()

    init {
        server.startServer(MemoryConfig(Properties().apply {
            setProperty("host", "127.0.0.1")
            setProperty("port", port.toString())
            setProperty("websocket_port", "disabled")
            setProperty("allow_anonymous", "true")
            setProperty("persistence_enabled", "false")
            setProperty("telemetry_enabled", "false")
        }), listOf(object : AbstractInterceptHandler() {
            override fun getID() = "recorder"

            override fun onSessionLoopError(error: Throwable) {}

            override fun onPublish(msg: InterceptPublishMessage) {
                published += msg.topicName to msg.payload.toString(Charsets.UTF_8)
            }
        }))
    }

    /** Sends [payload] on [topic] to every client subscribed to it. */
    fun publish(topic: String, payload: String) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_MOST_ONCE).retained(false)
            .payload(Unpooled.copiedBuffer(payload.toByteArray())).build(), "stand-in")
    }

    /** Closes the connection of the client [clientId], as a lost network would. */
    fun drop(clientId: String) = server.disconnectClient(clientId)

    override fun close() = server.stopServer()
}
