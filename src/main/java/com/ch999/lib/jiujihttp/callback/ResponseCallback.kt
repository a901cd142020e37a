package com.ch999.lib.jiujihttp.callback

/**
 * An abstract class, so that T can be read from an anonymous subclass.
 */
abstract class ResponseCallback<T> {
    abstract fun onSuccess(result: T)
    abstract fun onError(e: Throwable)
}
