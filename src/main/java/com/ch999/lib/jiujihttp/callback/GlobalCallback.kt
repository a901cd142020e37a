package com.ch999.lib.jiujihttp.callback

/**
 * Untyped: gets the raw response body or the error.
 */
interface GlobalCallback {
    fun onSuccess(body: String)
    fun onError(e: Throwable)
}
