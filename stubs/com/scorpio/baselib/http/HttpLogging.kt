// Stand-in for the maker's base library: the logger that HttpLogger hands each line to.
package com.scorpio.baselib.http

import okhttp3.logging.HttpLoggingInterceptor

object HttpLogging {
    @JvmStatic
    var logger: HttpLoggingInterceptor.Logger = HttpLoggingInterceptor.Logger.DEFAULT
}
