/*
 * Reads a request's cancel_tag header and checks it against the tag states in TagStore. When the
 * tag is not marked active, it cancels the call. It then sends the request without that header and
 * with the tag attached.
 */
package app.interceptor

import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

class CancelTagInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val tag = original.header("cancel_tag")
        return if (tag.isNullOrEmpty()){
            chain.proceed(original)
        }else{
            // a tag with no recorded state counts as inactive
            if (TagStore.tagStates()[tag] != true){
                Logger.v("设置的 tag = $tag 不活跃，取消请求")
                chain.call().cancel()
            }else{
                Logger.v("设置的 tag = $tag 活跃，继续请求")
            }
            // Removing the header keeps the local tag out of what is sent to the server.
            val request = original.newBuilder().removeHeader("cancel_tag").tag(tag).build()
            chain.proceed(request)
        }
    }

}
