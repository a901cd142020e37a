/*
 * Receives either a converted result of type T or the error of a typed request.
 */
package com.ch999.lib.jiujihttp.callback

/** Abstract, so that T can be read from a subclass. */
abstract class ResponseCallback<T> {
    abstract fun onSuccess(result: T)
    abstract fun onError(e: Throwable)
}
