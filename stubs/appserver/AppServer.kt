// Stand-in for the app's server, for the tests and the example: answers the store location, the
// history conversations and a user's info from data.json, in the app's envelope.
package appserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Starts on a free loopback port. */
class AppServer : Closeable {
    private val data = JsonParser.parseReader(javaClass.getResourceAsStream("data.json")!!.reader()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** For the base URL setting. */
    val baseUrl get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        answer("/shop/location") { query, _ ->
            find("stores") { it["storeId"] == query["storeId"] && (query["xtenant"] == null || it["xtenant"] == query["xtenant"]) }
        }
        answer("/im/conversations") { _, _ -> data["conversations"] }
        answer("/im/user") { query, headers ->
            if (headers.getFirst("Authorization").isNullOrEmpty()) throw SecurityException("unauthorized")
            find("users") { it["username"] == query["username"] }
        }
        server.start()
    }

    private fun find(list: String, where: (Map<String, String?>) -> Boolean) = data.getAsJsonArray(list)
        .map { it.asJsonObject }
        .firstOrNull { row -> where(row.keySet().associateWith { row[it].asString }) }

    /** Data null when [reply] finds nothing; code 401 when it refuses. */
    private fun answer(path: String, reply: (Map<String, String>, Headers) -> JsonElement?) {
        server.createContext(path) { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val envelope = JsonObject()
            try {
                envelope.add("data", reply(query, exchange.requestHeaders))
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
