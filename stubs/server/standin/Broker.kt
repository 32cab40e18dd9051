/*
 * The MQTT broker for runs and tests: Moquette on 127.0.0.1 in place of the devices' broker.
 * [publish] stands in for a device sending its state.
 */
package standin

import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Properties

class Broker : Closeable {

    private val server = Server()

    val port: Int = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }

    /** What the app's `app.mqttBroker` setting is pointed at. */
    val uri: String
        get() = "tcp://127.0.0.1:$port"

    init {
        server.startServer(MemoryConfig(Properties().apply {
            setProperty("host", "127.0.0.1")
            setProperty("port", port.toString())
            setProperty("websocket_port", "disabled")
            setProperty("allow_anonymous", "true")
            setProperty("persistence_enabled", "false")
            setProperty("telemetry_enabled", "false")
        }))
    }

    /** Sends [payload] on [topic] to every client subscribed to it. */
    fun publish(topic: String, payload: String) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_MOST_ONCE).retained(false)
            .payload(Unpooled.copiedBuffer(payload.toByteArray())).build(), "stand-in")
    }

    override fun close() = server.stopServer()
}
