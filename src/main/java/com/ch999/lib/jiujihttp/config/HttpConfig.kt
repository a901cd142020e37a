/*
 * Holds shared HTTP settings: a base URL, one timeout and listeners notified when requests start.
 * The OkHttpClient is built lazily on first use with the cancel-tag interceptor, a basic-level
 * logging interceptor, and the same timeout for connect, read and write. baseUrl is read per
 * request by RetrofitExecutor rather than stored in the client.
 */
package com.ch999.lib.jiujihttp.config

import app.http.logging.HttpLogger
import app.interceptor.CancelTagInterceptor
import app.interceptor.RequestListener
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit.MILLISECONDS

/** [baseUrl] points the app at its server. */
class HttpConfig(
    var baseUrl: String = "http://localhost/",
    private val timeoutMillis: Long = 15_000,
) {
    /**
     * DefaultRequestBuilder notifies these at the start of each request.
     */
    val requestListeners = mutableListOf<RequestListener>()

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(CancelTagInterceptor())
            .addInterceptor(HttpLoggingInterceptor(HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BASIC))
            .connectTimeout(timeoutMillis, MILLISECONDS)
            .readTimeout(timeoutMillis, MILLISECONDS)
            .writeTimeout(timeoutMillis, MILLISECONDS)
            .build()
    }

    companion object {
        @JvmField
        val default = HttpConfig()
    }
}
