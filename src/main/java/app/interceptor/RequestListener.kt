/*
 * Callback that receives each RequestBuilder and can be written as a lambda.
 */
package app.interceptor

import com.ch999.lib.jiujihttp.request.RequestBuilder

fun interface RequestListener {
    fun onRequest(request: RequestBuilder<*>)
}
