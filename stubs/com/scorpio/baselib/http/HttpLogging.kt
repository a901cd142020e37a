// Stand-in for the maker's HTTP base library: where HttpLogger sends lines.
package com.scorpio.baselib.http

import okhttp3.logging.HttpLoggingInterceptor

object HttpLogging {
    @JvmStatic
    var logger: HttpLoggingInterceptor.Logger = HttpLoggingInterceptor.Logger.DEFAULT
}
