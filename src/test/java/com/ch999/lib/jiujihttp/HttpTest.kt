package com.ch999.lib.jiujihttp

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.ch999.lib.jiujihttp.callback.GlobalCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.config.HttpConfig
import com.ch999.lib.jiujihttp.executor.retrofit.RetrofitExecutor
import com.ch999.lib.jiujihttp.method.HttpMethod
import com.ch999.lib.jiujihttp.request.DefaultRequestBuilder
import com.ch999.lib.jiujihttp.response.GenericResponse
import com.scorpio.baselib.http.HttpLogging
import exception.ResolveException
import http.ParamTypeResolver
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import param.TypeParam
import testing.waitUntil
import java.io.File
import java.lang.reflect.ParameterizedType
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpTest {
    class Item(val name: String)

    // Read as an Item or as a GenericResponse<Item>.
    private val body = """{"code":0,"msg":"ok","data":{"name":"in data"},"name":"top"}"""
    private val server = MockWebServer().apply {
        setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path.substringBefore('?')) {
                "/fail" -> MockResponse().setResponseCode(500)
                "/slow" -> MockResponse().setBody(body).setHeadersDelay(1, TimeUnit.SECONDS)
                else -> MockResponse().setBody(body)
            }
        })
    }
    private val config = HttpConfig(server.url("/").toString())

    private fun builder(url: String = "items") = DefaultRequestBuilder<Item>(Item::class.java, config).setUrl(url)

    private inline fun <reified T> callback(out: MutableList<Any?>) = object : ResponseCallback<T>() {
        override fun onSuccess(result: T) { out += result }
        override fun onError(e: Throwable) { out += e }
    }

    /** What the first callback that [start] hands out gets. */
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
        val post = builder().setMethod(HttpMethod.POST_METHOD).putParam("q", 1).putField("f", "v")
            .setHeaders(mapOf("h" to "x")).setLoadingLiveData(loading)
        assertEquals("top", (result { post.execute(callback<Item>(it)) } as Item).name)
        val sent = server.takeRequest()
        assertEquals("/items?q=1", sent.path)
        assertEquals("f=v", sent.body.readUtf8())
        assertEquals("x", sent.getHeader("h"))
        assertEquals(listOf(true, false), states)

        assertEquals(body, result { builder().executeGeneric(callback<String>(it)) })
        val typed = result { builder().executeTyped(callback<GenericResponse<Item>>(it)) } as GenericResponse<*>
        assertEquals("in data", (typed.data as Item).name)
        assertEquals("top", result { out -> builder().executeWith({ out += it.name }, { out += it }) })
        assertEquals(body, result { out ->
            builder().setGlobalCallback(object : GlobalCallback {
                override fun onSuccess(body: String) { out += body }
                override fun onError(e: Throwable) { out += e }
            })
        })
        val liveData = MutableLiveData<Item>()
        builder().bindLiveData(liveData)
        waitUntil { liveData.value != null }
        assertEquals("top", liveData.value!!.name)

        val json = builder().setMethod(HttpMethod.POST_METHOD).setBody(mapOf("k" to 1))
        runBlocking {
            assertEquals("top", json.await().name)
            assertEquals("top", builder().awaitSuccess().getOrThrow().name)
        }
        repeat(5) { server.takeRequest() }
        assertEquals("""{"k":1}""", server.takeRequest().body.readUtf8())
    }

    @Test
    fun serverErrorsFail() {
        val errors = mutableListOf<Throwable>()
        val results = MutableLiveData<Result<Item>>()
        builder("fail").executeWith({}, { errors += it })
        builder("fail").bindResultLiveData(results)
        waitUntil { errors.size == 1 && results.value != null }
        assertTrue(results.value!!.isFailure)
        runBlocking { assertTrue(builder("fail").awaitResult(errorCallback = { errors += it }).isFailure) }
        assertEquals(2, errors.size)
    }

    @Test
    fun filesGoUpAndBodiesComeDown() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "up").apply { writeText("file bytes") }
        val picked = File(context.cacheDir, "picked").apply { writeText("uri bytes") }
        val target = File(context.cacheDir, "down")
        runBlocking {
            builder().setMethod(HttpMethod.POST_METHOD).setFile(file).awaitSuccess()
            builder().setMethod(HttpMethod.POST_METHOD).setUploadSource(context, Uri.fromFile(picked)).awaitSuccess()
            DefaultRequestBuilder<String>(String::class.java, config).setUrl("items")
                .setDownloadTarget(context, Uri.fromFile(target)).await()
        }
        assertEquals("file bytes", server.takeRequest().body.readUtf8())
        assertEquals("uri bytes", server.takeRequest().body.readUtf8())
        assertEquals(body, target.readText())
    }

    @Test
    fun cacheListenersAndTimeouts() {
        val heard = mutableListOf<String>()
        config.requestListeners += app.interceptor.RequestListener { heard += it.url }
        runBlocking {
            builder("cached").setWriteCache(true).await()
            builder("cached").setMaxCacheTimeSeconds(60).await()
            assertEquals(1, server.requestCount)
            builder("cached").setMaxCacheTimeSeconds(60).skipCache().await()
            assertEquals(2, server.requestCount)
            assertEquals(listOf("cached", "cached", "cached"), heard)
            assertTrue(builder("slow").setReadTimeoutMillis(100).awaitSuccess().isFailure)
        }
    }

    @Test
    fun cancelByTag() {
        assertTrue(result {
            builder("slow").setTag("cancel-a").execute(callback<Item>(it))
            waitUntil { server.requestCount == 1 }
            RetrofitExecutor(config).cancel("cancel-a")
        } is Exception)
        assertTrue(result { builder().setTag("cancel-a").execute(callback<Item>(it)) } is Exception)
        assertEquals("top", (result { builder().setTag("cancel-b").execute(callback<Item>(it)) } as Item).name)
        assertNull(server.takeRequest().getHeader("cancel_tag"))
    }

    @Test
    fun logLinesGoToHttpLogging() {
        val lines = mutableListOf<String>()
        val before = HttpLogging.logger
        HttpLogging.logger = HttpLoggingInterceptor.Logger { lines += it }
        try {
            runBlocking { builder().await() }
        } finally {
            HttpLogging.logger = before
        }
        assertTrue(lines.any { it.startsWith("--> GET") })
    }

    @Test
    fun typesResolve() {
        val resolver = ParamTypeResolver()
        val list = resolver.resolveClass(callback<List<Item>>(mutableListOf()).javaClass) as ParameterizedType
        assertEquals(List::class.java, list.rawType)
        assertThrows<ResolveException> { resolver.resolveClass(String::class.java) }
        assertThrows<ResolveException> { resolver.resolveParam(object : TypeParam { override val type = null }) }
    }

    private inline fun <reified E : Throwable> assertThrows(noinline block: () -> Unit) {
        org.junit.Assert.assertThrows(E::class.java, block)
    }
}
