// Stand-in for the app's server: answers from data.json in the app's envelope.
package appserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress

class AppServer : Closeable {
    private val data = JsonParser.parseReader(javaClass.getResourceAsStream("data.json")!!.reader()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val baseUrl get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        answer("/shop/location") { query, _ -> find("stores", query, "storeId", "xtenant") }
        answer("/im/conversations") { _, _ -> data["conversations"] }
        answer("/im/user") { query, authorization ->
            if (authorization.isNullOrEmpty()) throw SecurityException("unauthorized")
            find("users", query, "username")
        }
        server.start()
    }

    private fun find(list: String, query: Map<String, String>, vararg keys: String) = data.getAsJsonArray(list)
        .firstOrNull { row -> keys.all { query[it] == null || row.asJsonObject[it].asString == query[it] } }

    private fun answer(path: String, reply: (Map<String, String>, String?) -> JsonElement?) {
        server.createContext(path) { exchange ->
            val query = exchange.requestURI.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
            val envelope = JsonObject()
            try {
                envelope.add("data", reply(query, exchange.requestHeaders.getFirst("Authorization")))
                envelope.addProperty("code", 0)
            } catch (e: SecurityException) {
                envelope.addProperty("code", 401)
                envelope.addProperty("msg", e.message)
            }
            val bytes = envelope.toString().toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    override fun close() = server.stop(0)
}
