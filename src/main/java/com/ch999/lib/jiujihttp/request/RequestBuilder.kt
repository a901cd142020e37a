/*
 * Declares a fluent contract for configuring and running an HTTP request whose decoded result type
 * is T. Most configuration methods return the builder itself so calls can be chained. Some members
 * return Unit and can only end a chain: setGlobalCallback, the LiveData binders and the execute
 * functions. A request runs through callback-based execute variants, suspending await variants
 * returning T or Result<T>, or LiveData binding.
 */
package com.ch999.lib.jiujihttp.request

import android.app.Dialog
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.net.HttpExecutor
import com.ch999.lib.jiujihttp.callback.ErrorCallback
import com.ch999.lib.jiujihttp.callback.GlobalCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.callback.SuccessCallback
import com.ch999.lib.jiujihttp.response.GenericResponse
import http.TypeResolver
import converter.ResponseBodyConverter
import java.io.File

interface RequestBuilder<T> : BaseRequest {

    fun setUrl(url: String): RequestBuilder<T>

    fun setFile(file: File): RequestBuilder<T>

    fun setSuccessCallback(successCallback: SuccessCallback<T>): RequestBuilder<T>

    fun setErrorCallback(errorCallback: ErrorCallback): RequestBuilder<T>

    /**
     * Unlike the other setters this returns Unit, so nothing can be chained after it.
     */
    fun setGlobalCallback(callback: GlobalCallback)

    fun setDownloadTarget(context: Context, uri: Uri): RequestBuilder<T>

    fun setUploadSource(context: Context, uri: Uri): RequestBuilder<T>

    fun setMethod(method: String): RequestBuilder<T>

    fun setWriteCache(writeCache: Boolean): RequestBuilder<T>

    fun skipCache(): RequestBuilder<T>

    fun setMaxCacheTimeSeconds(maxCacheTimeSeconds: Long): RequestBuilder<T>

    fun setTag(tag: String): RequestBuilder<T>

    /**
     * Both the map itself and each of its values are nullable.
     */
    fun setParams(params: Map<String, Any?>?): RequestBuilder<T>

    fun setHeaders(headers: Map<String, Any?>?): RequestBuilder<T>

    /**
     * Declares its own type parameter T, which shadows the builder's T, so the callback type is
     * chosen per call rather than fixed by the builder.
     */
    fun <T> executeGeneric(callback: ResponseCallback<T>)

    fun execute(callback: ResponseCallback<T>)

    /**
     * R is bounded by GenericResponse<T>, so the callback receives that wrapper type rather than
     * the bare T.
     */
    fun <R : GenericResponse<T>> executeTyped(callback: ResponseCallback<R>)

    /**
     * Each of the three deprecated wait functions has an await counterpart with an identical
     * signature, so renaming the call is enough to migrate.
     */
    @Deprecated(
        message = "use awaitSuccess instead",
        replaceWith = ReplaceWith("awaitSuccess")
    )
    suspend fun waitSuccess(successCallback: SuccessCallback<T>? = null): Result<T>

    @Deprecated(
        message = "use awaitResult instead",
        replaceWith = ReplaceWith("awaitResult")
    )
    suspend fun waitResult(
        successCallback: SuccessCallback<T>? = null,
        errorCallback: ErrorCallback? = null,
    ): Result<T>

    @Deprecated(
        message = "use await instead",
        replaceWith = ReplaceWith("await")
    )
    suspend fun waitResponse(successCallback: SuccessCallback<T>? = null): T

    /**
     * Returns the bare T instead of a Result, unlike awaitSuccess and awaitResult; the callback
     * defaults to null and may be omitted.
     */
    suspend fun await(successCallback: SuccessCallback<T>? = null): T

    suspend fun awaitSuccess(successCallback: SuccessCallback<T>? = null): Result<T>

    suspend fun awaitResult(
        successCallback: SuccessCallback<T>? = null,
        errorCallback: ErrorCallback? = null,
    ): Result<T>

    /**
     * The put methods differ in nullability: putPairs and putExtra accept null keys, and putField
     * alone requires a non-null value.
     */
    fun putParam(key: String, value: Any?): RequestBuilder<T>

    fun putPairs(vararg params: Pair<String?, Any?>): RequestBuilder<T>

    fun putExtra(key: String?, value: Any?): RequestBuilder<T>

    fun putField(key: String, value: Any): RequestBuilder<T>

    fun putOption(key: String, value: Any?): RequestBuilder<T>

    fun resetOptions(): RequestBuilder<T>

    fun setConnectTimeoutMillis(connectTimeoutMillis: Long): RequestBuilder<T>

    fun setReadTimeoutMillis(readTimeoutMillis: Long): RequestBuilder<T>

    fun setWriteTimeoutMillis(writeTimeoutMillis: Long): RequestBuilder<T>

    fun setTimeoutMillis(timeoutMillis: Long): RequestBuilder<T>

    fun setLoadingLiveData(loadingLiveData: MutableLiveData<Boolean>?): RequestBuilder<T>

    /**
     * Returns Unit, not the builder; bindResultLiveData differs only in holding Result<T> instead
     * of T.
     */
    fun bindLiveData(liveData: MutableLiveData<T>)

    fun bindResultLiveData(liveData: MutableLiveData<Result<T>>)

    fun setLoadingDialog(loadingDialog: Dialog?): RequestBuilder<T>

    fun setBody(body: Any?): RequestBuilder<T>

    /**
     * Both callbacks are required and non-null here, unlike the nullable defaults of awaitResult.
     */
    fun executeWith(
        successCallback: SuccessCallback<T>,
        errorCallback: ErrorCallback,
    )

    fun setRequestExecutor(requestExecutor: HttpExecutor): RequestBuilder<T>

    fun setResponseBodyConverter(responseBodyConverter: ResponseBodyConverter): RequestBuilder<T>

    fun setTypeProvider(typeProvider: TypeResolver): RequestBuilder<T>
}
