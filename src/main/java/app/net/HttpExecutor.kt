/*
 * Runs a BaseRequest in one of two ways: suspending for a typed result, or queued with a callback.
 * It also cancels requests by tag string.
 */
package app.net

import com.ch999.lib.jiujihttp.callback.GlobalCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.request.BaseRequest

interface HttpExecutor {
    suspend fun <T> execute(request: BaseRequest): T
    fun <T> enqueueTyped(request: BaseRequest, callback: ResponseCallback<T>)
    fun enqueue(request: BaseRequest, callback: GlobalCallback)
    fun cancel(tag: String)
}
