/*
 * Declares a single-method interface that receives a successful typed result and can be written as
 * a lambda.
 */
package com.ch999.lib.jiujihttp.callback

fun interface SuccessCallback<T> {
    fun onSuccess(result: T)
}
