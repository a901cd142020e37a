/*
 * Receives either the raw response body string or the failure of an untyped request.
 */
package com.ch999.lib.jiujihttp.callback

interface GlobalCallback {
    fun onSuccess(body: String)
    fun onError(e: Throwable)
}
