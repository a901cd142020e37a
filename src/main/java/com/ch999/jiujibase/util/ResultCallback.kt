/*
 * Adapts an OkHttp Callback to a JSON envelope of code, msg and data. A response succeeds only
 * when HTTP succeeds and code is 0; data is then parsed by Gson into the type resolved from the
 * subclass's class. Network failures and both outcomes are posted to the main thread, so onSucc
 * and onError always run there.
 */
package com.ch999.jiujibase.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.scorpio.baselib.http.callback.RequestListener
import http.ParamTypeResolver
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

abstract class ResultCallback<T>(
    val context: Context,
    val listener: RequestListener = RequestListener(),
) : Callback {

    abstract fun onSucc(data: T, response: String?, traceId: String?, what: Int)

    abstract fun onError(call: Call, e: Exception, what: Int)

    override fun onFailure(call: Call, e: IOException) {
        // Network failures report 0 as what, because no status exists.
        post { onError(call, e, 0) }
    }

    override fun onResponse(call: Call, response: Response) {
        // The HTTP status is passed as what to both onSucc and onError.
        val what = response.code()
        try {
            val body = response.body()!!.string()
            if (!response.isSuccessful) throw IOException("HTTP $what")
            val envelope = JsonParser.parseString(body).asJsonObject
            // A non-zero code becomes an IOException carrying msg, so onError receives the server
            // message.
            if (envelope["code"].asInt != 0) throw IOException(envelope["msg"]?.asString)
            val data = Gson().fromJson<T>(envelope["data"], ParamTypeResolver().resolveClass(javaClass))
            post { onSucc(data, body, response.header("traceId"), what) }
        } catch (e: Exception) {
            post { onError(call, e, what) }
        }
    }

    private fun post(action: () -> Unit) { Handler(Looper.getMainLooper()).post(action) }
}
