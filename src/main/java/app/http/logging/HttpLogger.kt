/*
 * Forwards OkHttp's logging interceptor output to the shared HttpLogging logger.
 */
package app.http.logging

import com.scorpio.baselib.http.HttpLogging
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 封装的日志打印
 */
class HttpLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String?) {
        // Passes each message on unchanged, null included.
        HttpLogging.logger.log(message)
    }
}
