/*
 * Describes everything an executor needs to send a request and handle its reply: target and
 * method, query params, form fields, headers, payload sources, timeouts, cache rules, converter,
 * and the optional context and URIs for streamed uploads and downloads. RetrofitExecutor treats a
 * timeout of 0 or less as keeping the client default.
 */
package com.ch999.lib.jiujihttp.request

import android.content.Context
import android.net.Uri
import converter.ResponseBodyConverter
import param.TypeParam
import java.io.File

interface BaseRequest : TypeParam {
    val url: String
    val method: String
    val params: Map<String, Any?>
    val fields: Map<String, Any>
    val headers: Map<String, Any?>
    val body: Any?
    val file: File?
    val tag: String?
    val connectTimeoutMillis: Long
    val readTimeoutMillis: Long
    val writeTimeoutMillis: Long
    val writeCache: Boolean
    val readCache: Boolean
    val maxCacheTimeSeconds: Long
    val converter: ResponseBodyConverter

    val context: Context?
    val uploadUri: Uri?
    val downloadUri: Uri?
}
