/*
 * Builds GET requests against the configured base URL and sends them asynchronously.
 * getShopLocation supplies the path and store query and delegates to get, which builds the request
 * and enqueues it on the configured client.
 */
package control

import com.ch999.lib.jiujihttp.config.HttpConfig
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.Request

class DataControl {

    fun getShopLocation(storeId: String, xtenant: String?, callback: Callback) {
        get("shop/location", mapOf("storeId" to storeId, "xtenant" to xtenant), emptyMap(), callback)
    }

    fun get(path: String, query: Map<String, String?>, headers: Map<String, String?>, callback: Callback) {
        val config = HttpConfig.default
        // OkHttp's newBuilder returns null when the path cannot be resolved against the base URL,
        // and the !! then throws.
        val url = HttpUrl.get(config.baseUrl).newBuilder(path)!!
        // Null values are skipped: a null xtenant sends only storeId. Null headers are skipped in
        // the same way.
        query.forEach { (name, value) -> if (value != null) url.addQueryParameter(name, value) }
        val request = Request.Builder().url(url.build())
        headers.forEach { (name, value) -> if (value != null) request.header(name, value) }
        config.client.newCall(request.build()).enqueue(callback)
    }
}
