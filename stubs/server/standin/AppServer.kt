/*
 * Stand-in for the app's server, which commands devices and is not rebuilt, and for the mall and
 * the outside data services: a small HTTP server on 127.0.0.1 that answers each path with the JSON
 * the run or test gives it (an unknown path gets a 404 with a JSON error) and records every request.
 */
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class AppServer : Closeable {

    /** One request as the app sent it; [path] has no leading slash, [headers] ignore case. */
    class Recorded(val method: String, val path: String, val query: String?, val headers: Map<String, String>, val body: String)

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val answers = ConcurrentHashMap<String, Pair<Int, String>>()

    /** Every request so far, oldest first. */
    val requests = CopyOnWriteArrayList<Recorded>()

    /** The server's root, ending in a slash. */
    val url: String
        get() = "http://127.0.0.1:${http.address.port}/"

    init {
        http.createContext("/") { exchange -> exchange.use { reply(it) } }
        http.start()
    }

    /** From now on, [path] (no leading slash; the query is not looked at) is answered with [json] and [status]. */
    fun answer(path: String, json: String, status: Int = 200) {
        answers[path.trimStart('/')] = status to json
    }

    /** Forgets the answers and the recorded requests. */
    fun reset() {
        answers.clear()
        requests.clear()
    }

    private fun reply(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
        exchange.requestHeaders.forEach { (name, values) -> headers[name] = values.joinToString(",") }
        requests += Recorded(exchange.requestMethod, path, exchange.requestURI.rawQuery, headers,
            exchange.requestBody.readBytes().decodeToString())
        val (status, json) = answers[path] ?: (404 to """{"code":404,"msg":"no answer for $path"}""")
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() = http.stop(0)
}
