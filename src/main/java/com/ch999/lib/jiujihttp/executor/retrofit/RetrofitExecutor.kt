/*
 * Runs requests over Retrofit on the IO dispatcher and returns the body as a string, optionally
 * through a time-limited cache keyed by method, URL and parameters. execute converts that string
 * to the request's type with the request's converter. The enqueue methods launch on the main scope
 * and turn any exception into onError. Each call derives a client from the shared one with
 * per-request timeouts, and cancel marks a tag inactive and cancels calls whose cancel_tag header
 * matches it.
 */
package com.ch999.lib.jiujihttp.executor.retrofit

import app.cache.CacheStore
import app.interceptor.TagStore
import app.net.HttpExecutor
import com.ch999.lib.jiujihttp.callback.GlobalCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.config.HttpConfig
import com.ch999.lib.jiujihttp.method.HttpMethod
import com.ch999.lib.jiujihttp.request.BaseRequest
import com.google.gson.Gson
import exception.ResolveException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localstore.localStore
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.concurrent.TimeUnit.MILLISECONDS

class RetrofitExecutor(private val config: HttpConfig) : HttpExecutor {

    private interface Service {
        @GET
        fun get(@Url url: String, @QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Call<ResponseBody>

        @POST
        fun post(@Url url: String, @QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ResponseBody>
    }

    /**
     * What the cache stores: the write time in milliseconds and either the body or the download
     * URI string.
     */
    private class CacheEntry(val time: Long, val body: String)

    override suspend fun <T> execute(request: BaseRequest): T {
        /**
         * A request without a type fails before any network call.
         */
        val type = request.type ?: throw ResolveException("request.type is null")
        @Suppress("UNCHECKED_CAST")
        return request.converter.convert(fetch(request), type) as T
    }

    override fun <T> enqueueTyped(request: BaseRequest, callback: ResponseCallback<T>) {
        // MainScope runs on the main dispatcher, so both callbacks are called on the main thread.
        MainScope().launch { runCatching { execute<T>(request) }.fold(callback::onSuccess, callback::onError) }
    }

    override fun enqueue(request: BaseRequest, callback: GlobalCallback) {
        MainScope().launch { runCatching { fetch(request) }.fold(callback::onSuccess, callback::onError) }
    }

    override fun cancel(tag: String) {
        TagStore.setTagState(tag, false)
        // Checks both running and queued calls and matches the cancel_tag header that setTag adds.
        val dispatcher = config.client.dispatcher()
        (dispatcher.runningCalls() + dispatcher.queuedCalls())
            .filter { it.request().header("cancel_tag") == tag }
            .forEach { it.cancel() }
    }

    private suspend fun fetch(request: BaseRequest): String {
        val store = localStore
        // The blocking read, network call and stream copies run on Dispatchers.IO, so callers on
        // the main thread are not blocked.
        return withContext(Dispatchers.IO) { fetch(request, store) }
    }

    private fun fetch(request: BaseRequest, store: CacheStore): String {
        // The key is "http:" followed by the method, the URL and the params map's toString; e.g.
        // url "user" with params {id=1} gives a key ending in "user{id=1}".
        val key = "http:" + request.method + request.url + request.params
        val cached = if (request.readCache) store.read(key, CacheEntry::class.java) else null
        // With maxCacheTimeSeconds 0, the builder default, no entry is ever fresh; an entry 30000
        // ms old is used only when the limit is over 30 seconds.
        if (cached != null && System.currentTimeMillis() - cached.time < request.maxCacheTimeSeconds * 1000) {
            return cached.body
        }
        // A tag is marked active only the first time it is seen, so a tag already set to false by
        // cancel stays false.
        request.tag?.let { if (TagStore.tagStates()[it] == null) TagStore.setTagState(it, true) }
        val response = call(request).execute()
        // Retrofit gives no body for non-2xx responses, so that case becomes an HttpException.
        val body = response.body() ?: throw HttpException(response)
        // With a download URI, the body is streamed into it and the URI string is returned
        // instead, so converters and the cache see the URI rather than the content.
        val result = request.downloadUri?.let { uri ->
            request.context!!.contentResolver.openOutputStream(uri)!!.use { body.byteStream().copyTo(it) }
            uri.toString()
        } ?: body.string()
        // The write follows every network fetch whatever readCache says, so skipCache still
        // refreshes the cache when writeCache is set.
        if (request.writeCache) store.write(key, CacheEntry(System.currentTimeMillis(), result))
        return result
    }

    private fun call(request: BaseRequest): Call<ResponseBody> {
        // newBuilder shares the base client's dispatcher, which lets cancel find these calls; a
        // timeout of 0 or less keeps the base value.
        val client = config.client.newBuilder().apply {
            if (request.connectTimeoutMillis > 0) connectTimeout(request.connectTimeoutMillis, MILLISECONDS)
            if (request.readTimeoutMillis > 0) readTimeout(request.readTimeoutMillis, MILLISECONDS)
            if (request.writeTimeoutMillis > 0) writeTimeout(request.writeTimeoutMillis, MILLISECONDS)
        }.build()
        val service = Retrofit.Builder().baseUrl(config.baseUrl).client(client).build().create(Service::class.java)
        val params = strings(request.params)
        val headers = strings(request.headers)
        // GET sends no body, and every other method is sent as POST.
        if (request.method == HttpMethod.GET_METHOD) return service.get(request.url, params, headers)
        // Upload bytes come from file first, then from uploadUri; either one wins over body, and
        // body wins over form fields.
        val bytes = request.file?.readBytes()
            ?: request.uploadUri?.let { uri -> request.context!!.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
        val body = when {
            bytes != null -> RequestBody.create(MediaType.parse("application/octet-stream"), bytes)
            request.body != null -> RequestBody.create(
                MediaType.parse("application/json"),
                request.body as? String ?: Gson().toJson(request.body),
            )
            else -> FormBody.Builder().apply { request.fields.forEach { (key, value) -> add(key, value.toString()) } }.build()
        }
        return service.post(request.url, params, headers, body)
    }

    /**
     * Drops null values and converts the rest with toString; e.g. {a=1, b=null} gives {a="1"}.
     */
    private fun strings(map: Map<String, Any?>) = map.filterValues { it != null }.mapValues { it.value.toString() }
}
