package com.ch999.lib.jiujihttp.config

import app.http.logging.HttpLogger
import app.interceptor.CancelTagInterceptor
import app.interceptor.RequestListener
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit.MILLISECONDS

/**
 * The library's settings; [baseUrl] points the app at its server.
 */
class HttpConfig(
    var baseUrl: String = "http://localhost/",
    private val connectTimeoutMillis: Long = 15_000,
    private val readTimeoutMillis: Long = 15_000,
    private val writeTimeoutMillis: Long = 15_000,
) {
    val requestListeners = mutableListOf<RequestListener>()

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(CancelTagInterceptor())
            .addInterceptor(HttpLoggingInterceptor(HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BASIC))
            .connectTimeout(connectTimeoutMillis, MILLISECONDS)
            .readTimeout(readTimeoutMillis, MILLISECONDS)
            .writeTimeout(writeTimeoutMillis, MILLISECONDS)
            .build()
    }

    companion object {
        @JvmField
        val default = HttpConfig()
    }
}
