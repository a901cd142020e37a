/*
 * Robolectric tests for the HTTP request builder against a MockWebServer. They cover each way to
 * run a request, server errors, uploads and downloads, caching, listeners, logging, timeouts,
 * cancelling by tag and resolving callback types. Each test instance gets its own server and
 * config.
 */
package com.ch999.lib.jiujihttp

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.interceptor.RequestListener
import com.ch999.lib.jiujihttp.callback.GlobalCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.config.HttpConfig
import com.ch999.lib.jiujihttp.executor.retrofit.RetrofitExecutor
import com.ch999.lib.jiujihttp.method.HttpMethod.Companion.POST_METHOD
import com.ch999.lib.jiujihttp.request.DefaultRequestBuilder
import com.ch999.lib.jiujihttp.response.GenericResponse
import com.scorpio.baselib.http.HttpLogging
import exception.ResolveException
import http.ParamTypeResolver
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.mockwebserver.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import param.TypeParam
import testing.waitUntil
import java.io.File
import java.lang.reflect.ParameterizedType
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class HttpTest {
    class Item(val name: String)

    /**
     * The name appears both at top level and inside data: a result of "top" means the whole body
     * was parsed, and "in data" means only the data field was.
     */
    private val body = """{"code":0,"data":{"name":"in data"},"name":"top"}"""
    private val server = MockWebServer().apply {
        setDispatcher(object : Dispatcher() {
            // /fail answers 500, /slow holds its headers for one second, and every other path gets
            // the body.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/fail" -> MockResponse().setResponseCode(500)
                "/slow" -> MockResponse().setBody(body).setHeadersDelay(1, SECONDS)
                else -> MockResponse().setBody(body)
            }
        })
    }
    private val config = HttpConfig(server.url("/").toString())

    private fun builder(url: String = "items") = DefaultRequestBuilder<Item>(Item::class.java, config).setUrl(url)

    /**
     * The reified T gives the anonymous subclass a concrete generic supertype, which the resolver
     * test reads.
     */
    private inline fun <reified T> callback(out: MutableList<Any?>) = object : ResponseCallback<T>() {
        override fun onSuccess(result: T) { out += result }
        override fun onError(e: Throwable) { out += e }
    }

    /**
     * Runs start with a new list, waits until something is added and returns the first entry,
     * whether that is a result or an error.
     */
    private fun result(start: (MutableList<Any?>) -> Unit): Any? {
        val out = mutableListOf<Any?>()
        start(out)
        waitUntil { out.isNotEmpty() }
        return out[0]
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun requestsRunEachWay() {
        val loading = MutableLiveData<Boolean>()
        val states = mutableListOf<Boolean>()
        loading.observeForever { states += it }
        val post = builder().setMethod(POST_METHOD).putParam("q", 1).putField("f", "v")
            .setHeaders(mapOf("h" to "x")).setLoadingLiveData(loading)
        assertEquals("top", (result { post.execute(callback<Item>(it)) } as Item).name)
        val sent = server.takeRequest()
        // The param goes into the query string, the field into the body as f=v, and the header
        // onto the request.
        assertEquals(listOf("/items?q=1", "f=v", "x"), listOf(sent.path, sent.body.readUtf8(), sent.getHeader("h")))
        // The loading LiveData becomes true when the request starts and false when it ends.
        assertEquals(listOf(true, false), states)

        // Asking for String returns the raw body unparsed.
        assertEquals(body, result { builder().executeGeneric(callback<String>(it)) })
        val typed = result { builder().executeTyped(callback<GenericResponse<Item>>(it)) }
        assertEquals("in data", ((typed as GenericResponse<*>).data as Item).name)
        assertEquals("top", result { out -> builder().executeWith({ out += it.name }, { out += it }) })
        // Setting a global callback alone is expected to run the request and pass the raw body to
        // onSuccess.
        assertEquals(body, result { out ->
            builder().setGlobalCallback(object : GlobalCallback {
                override fun onSuccess(body: String) { out += body }
                override fun onError(e: Throwable) { out += e }
            })
        })
        val liveData = MutableLiveData<Item>()
        builder().bindLiveData(liveData)
        waitUntil { liveData.value?.name == "top" }
        runBlocking {
            assertEquals("top", builder().setMethod(POST_METHOD).setBody(mapOf("k" to 1)).await().name)
        }
        // Skips the five requests after the first one, which was already taken, so the next one is
        // the JSON body of the await call.
        repeat(5) { server.takeRequest() }
        assertEquals("""{"k":1}""", server.takeRequest().body.readUtf8())
    }

    @Test
    fun serverErrorsFail() {
        val results = MutableLiveData<Result<Item>>()
        builder("fail").bindResultLiveData(results)
        assertTrue(result { out -> builder("fail").executeWith({}, { out += it }) } is Exception)
        // bindResultLiveData delivers a failed Result for the 500 answer.
        waitUntil { results.value?.isFailure == true }
        val errors = mutableListOf<Throwable>()
        runBlocking { assertTrue(builder("fail").awaitResult(errorCallback = { errors += it }).isFailure) }
        // The error callback runs exactly once for one failed call.
        assertEquals(1, errors.size)
    }

    @Test
    fun filesCacheListenersLogsAndTimeouts() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "up").apply { writeText("file") }
        val picked = File(context.cacheDir, "picked").apply { writeText("uri") }
        val target = File(context.cacheDir, "down")
        val heard = mutableListOf<String>()
        val lines = mutableListOf<String>()
        config.requestListeners += RequestListener { heard += it.url }
        val before = HttpLogging.logger
        HttpLogging.logger = HttpLoggingInterceptor.Logger { lines += it }
        runBlocking {
            builder().setMethod(POST_METHOD).setFile(file).await()
            builder().setMethod(POST_METHOD).setUploadSource(context, Uri.fromFile(picked)).await()
            // With no URL set, the download request goes to the server root, and the listener
            // hears an empty url.
            DefaultRequestBuilder<String>(String::class.java, config).setDownloadTarget(context, Uri.fromFile(target)).await()
            assertEquals(listOf("file", "uri"), List(2) { server.takeRequest().body.readUtf8() })
            assertEquals(body, target.readText())
            builder("cached").setWriteCache(true).await()
            // This read is served from the cache written just before, so the count stays at 4: two
            // uploads, one download and one cache write.
            builder("cached").setMaxCacheTimeSeconds(60).await()
            assertEquals(4, server.requestCount)
            // skipCache goes to the network even within the 60-second limit, which raises the
            // count to 5.
            builder("cached").setMaxCacheTimeSeconds(60).skipCache().await()
            assertEquals(5, server.requestCount)
            // The 100 ms read timeout is shorter than the one-second header delay, so the call
            // fails.
            assertTrue(builder("slow").setReadTimeoutMillis(100).awaitSuccess().isFailure)
        }
        HttpLogging.logger = before
        // Listeners hear every request, including the one served from cache.
        assertEquals(listOf("items", "items", "", "cached", "cached", "cached", "slow"), heard)
        // The first upload's log line reports the 4 bytes of "file".
        assertTrue(lines.contains("--> POST ${server.url("/items")} (4-byte body)"))
    }

    @Test
    fun cancelByTag() {
        assertTrue(result {
            builder("slow").setTag("cancel-a").execute(callback<Item>(it))
            waitUntil { server.requestCount == 1 }
            // Cancels the slow request while the server is holding it, so its callback receives an
            // exception.
            RetrofitExecutor(config).cancel("cancel-a")
        } is Exception)
        // A later request with the cancelled tag also fails, while a request with another tag
        // succeeds.
        assertTrue(result { builder().setTag("cancel-a").execute(callback<Item>(it)) } is Exception)
        assertTrue(result { builder().setTag("cancel-b").execute(callback<Item>(it)) } is Item)
        // The tag is not sent to the server as a cancel_tag header.
        assertNull(server.takeRequest().getHeader("cancel_tag"))
    }

    @Test
    fun typesResolve() {
        val resolver = ParamTypeResolver()
        // The resolver returns List as the raw type of the callback's type argument.
        val list = resolver.resolveClass(callback<List<Item>>(mutableListOf()).javaClass)
        assertEquals(List::class.java, (list as ParameterizedType).rawType)
        // A class with no type argument, or a TypeParam with a null type, throws ResolveException.
        assertThrows(ResolveException::class.java) { resolver.resolveClass(String::class.java) }
        assertThrows(ResolveException::class.java) { resolver.resolveParam(object : TypeParam { override val type = null }) }
    }
}
