/*
 * Declares a single-method interface that receives a request failure and can be written as a
 * lambda.
 */
package com.ch999.lib.jiujihttp.callback

fun interface ErrorCallback {
    fun onError(e: Throwable)
}
