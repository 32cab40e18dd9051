/*
 * The app's outside world on 127.0.0.1 for runs and tests: the server stand-in and the broker,
 * started once (per class loader), with every address setting (app.*) pointed at them. The app's
 * own API is at the server's root; the mall and each outside service under its own first path
 * segment (see [settings]).
 */
package standin

object StandIns {

    val server: AppServer by lazy { AppServer() }

    val broker: Broker by lazy { Broker() }

    /** Each address setting and where it points. */
    val settings: Map<String, String> by lazy {
        val url = server.url
        mapOf(
            "app.apiBaseUrl" to url,
            "app.mallApiUrl" to url + "mall/",
            "app.siteUrl" to url.removeSuffix("/"),
            "app.marketHost" to url + "pfsc/",
            "app.weatherHost" to url + "qweather/",
            "app.goodsSearchHost" to url + "goods/",
            "app.cameraStreamHost" to url + "monitor/",
            "app.cameraInfoHost" to url + "monitor-company/",
            "app.ipLocationHost" to url + "ip/",
            "app.askAiHost" to url + "chatgpt/",
            "app.mqttBroker" to broker.uri,
        )
    }

    /** Starts both and sets the app.* system properties; call before the app reads them (its Application starts). */
    fun start() {
        settings.forEach { (name, value) -> System.setProperty(name, value) }
    }
}
