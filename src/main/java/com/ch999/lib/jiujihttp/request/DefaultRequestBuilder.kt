/*
 * Builds a request with chained setters and is itself the BaseRequest that gets sent. Each execute
 * variant resolves a result type, wraps the builder so only the type differs, and hands it to an
 * executor that is created from the config on first use unless one was set. start notifies the
 * config's request listeners and shows loading state, and end clears it on both success and
 * failure before the caller's callback runs. Callback variants return at once, while await
 * variants suspend and report through a return value, a thrown error or a Result.
 */
package com.ch999.lib.jiujihttp.request

import android.app.Dialog
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.net.HttpExecutor
import app.net.RetrofitExecutorFactory
import com.ch999.lib.jiujihttp.callback.ErrorCallback
import com.ch999.lib.jiujihttp.callback.GlobalCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.callback.SuccessCallback
import com.ch999.lib.jiujihttp.config.HttpConfig
import com.ch999.lib.jiujihttp.method.HttpMethod
import com.ch999.lib.jiujihttp.response.GenericResponse
import converter.ResponseBodyConverter
import http.ParamTypeResolver
import http.TypeResolver
import java.io.File
import java.lang.reflect.Type

/** The library's [RequestBuilder]; [type] is the T it is made for. */
class DefaultRequestBuilder<T>(
    override val type: Type?,
    private val config: HttpConfig = HttpConfig.default,
) : RequestBuilder<T> {
    override var url = ""; private set
    override var method = HttpMethod.GET_METHOD; private set
    private val paramMap = mutableMapOf<String, Any?>()
    private val options = mutableMapOf<String, Any?>()
    /**
     * Computed on every read; options are added after paramMap, so an option wins over a param
     * with the same key, and resetOptions leaves params untouched.
     */
    override val params get() = paramMap + options
    override val fields = mutableMapOf<String, Any>()
    override val headers = mutableMapOf<String, Any?>()
    override var body: Any? = null; private set
    override var file: File? = null; private set
    override var tag: String? = null; private set
    override var connectTimeoutMillis = 0L; private set
    override var readTimeoutMillis = 0L; private set
    override var writeTimeoutMillis = 0L; private set
    override var writeCache = false; private set
    /**
     * Cache reads are on by default, but with maxCacheTimeSeconds 0 no entry counts as fresh, so
     * caching needs a positive max age; cache writes are off.
     */
    override var readCache = true; private set
    override var maxCacheTimeSeconds = 0L; private set
    override var converter = ResponseBodyConverter.GSON; private set
    override var context: Context? = null; private set
    override var uploadUri: Uri? = null; private set
    override var downloadUri: Uri? = null; private set
    private var successCallback: SuccessCallback<T>? = null
    private var errorCallback: ErrorCallback? = null
    private var loadingLiveData: MutableLiveData<Boolean>? = null
    private var loadingDialog: Dialog? = null
    private var requestExecutor: HttpExecutor? = null
    private var typeResolver: TypeResolver = ParamTypeResolver()

    private val executor: HttpExecutor
        get() = requestExecutor ?: RetrofitExecutorFactory().createExecutor(config).also { requestExecutor = it }

    override fun setUrl(url: String) = apply { this.url = url }

    override fun setFile(file: File) = apply { this.file = file }

    override fun setSuccessCallback(successCallback: SuccessCallback<T>) = apply { this.successCallback = successCallback }

    override fun setErrorCallback(errorCallback: ErrorCallback) = apply { this.errorCallback = errorCallback }

    override fun setDownloadTarget(context: Context, uri: Uri) = apply {
        this.context = context
        downloadUri = uri
    }

    override fun setUploadSource(context: Context, uri: Uri) = apply {
        this.context = context
        uploadUri = uri
    }

    override fun setMethod(method: String) = apply { this.method = method }

    override fun setWriteCache(writeCache: Boolean) = apply { this.writeCache = writeCache }

    override fun skipCache() = apply { readCache = false }

    override fun setMaxCacheTimeSeconds(maxCacheTimeSeconds: Long) = apply { this.maxCacheTimeSeconds = maxCacheTimeSeconds }

    override fun setTag(tag: String) = apply {
        this.tag = tag
        // Also sent as the cancel_tag header that RetrofitExecutor.cancel matches, so calling
        // setHeaders afterwards clears it.
        headers["cancel_tag"] = tag
    }

    override fun setParams(params: Map<String, Any?>?) = apply {
        // Replaces every param set so far, including those from putParam, and null clears them
        // all.
        paramMap.clear()
        params?.let { paramMap.putAll(it) }
    }

    override fun setHeaders(headers: Map<String, Any?>?) = apply {
        this.headers.clear()
        headers?.let { this.headers.putAll(it) }
    }

    override fun putParam(key: String, value: Any?) = apply { paramMap[key] = value }

    /**
     * Pairs with a null key are skipped.
     */
    override fun putPairs(vararg params: Pair<String?, Any?>) = apply { params.forEach { putExtra(it.first, it.second) } }

    override fun putExtra(key: String?, value: Any?) = apply { if (key != null) paramMap[key] = value }

    override fun putField(key: String, value: Any) = apply { fields[key] = value }

    override fun putOption(key: String, value: Any?) = apply { options[key] = value }

    override fun resetOptions() = apply { options.clear() }

    override fun setConnectTimeoutMillis(connectTimeoutMillis: Long) = apply { this.connectTimeoutMillis = connectTimeoutMillis }

    override fun setReadTimeoutMillis(readTimeoutMillis: Long) = apply { this.readTimeoutMillis = readTimeoutMillis }

    override fun setWriteTimeoutMillis(writeTimeoutMillis: Long) = apply { this.writeTimeoutMillis = writeTimeoutMillis }

    /**
     * Sets all three to the same value, and 0 keeps the client timeout.
     */
    override fun setTimeoutMillis(timeoutMillis: Long) =
        setConnectTimeoutMillis(timeoutMillis).setReadTimeoutMillis(timeoutMillis).setWriteTimeoutMillis(timeoutMillis)

    override fun setLoadingLiveData(loadingLiveData: MutableLiveData<Boolean>?) = apply { this.loadingLiveData = loadingLiveData }

    override fun setLoadingDialog(loadingDialog: Dialog?) = apply { this.loadingDialog = loadingDialog }

    override fun setBody(body: Any?) = apply { this.body = body }

    override fun setRequestExecutor(requestExecutor: HttpExecutor) = apply { this.requestExecutor = requestExecutor }

    override fun setResponseBodyConverter(responseBodyConverter: ResponseBodyConverter) = apply { converter = responseBodyConverter }

    override fun setTypeProvider(typeProvider: TypeResolver) = apply { typeResolver = typeProvider }

    private fun start() {
        config.requestListeners.forEach { it.onRequest(this) }
        // Setting LiveData.value needs the main thread, so callers of await with a loading
        // LiveData must be on it; enqueued callbacks already run there.
        loadingLiveData?.value = true
        loadingDialog?.show()
    }

    private fun end() {
        loadingLiveData?.value = false
        loadingDialog?.dismiss()
    }

    /**
     * Delegates every member to this builder and overrides only type, so the builder can be sent
     * with a type other than its own.
     */
    private fun typed(type: Type): BaseRequest = object : BaseRequest by this {
        override val type = type
    }

    private fun <R> enqueue(type: Type, callback: ResponseCallback<R>) {
        start()
        // Wraps the caller's callback so that end runs before it on either outcome.
        executor.enqueueTyped(typed(type), object : ResponseCallback<R>() {
            override fun onSuccess(result: R) {
                end()
                callback.onSuccess(result)
            }

            override fun onError(e: Throwable) {
                end()
                callback.onError(e)
            }
        })
    }

    override fun setGlobalCallback(callback: GlobalCallback) {
        start()
        // Sends the builder unchanged, because the executor returns the raw body string and needs
        // no type.
        executor.enqueue(this, object : GlobalCallback {
            override fun onSuccess(body: String) {
                end()
                callback.onSuccess(body)
            }

            override fun onError(e: Throwable) {
                end()
                callback.onError(e)
            }
        })
    }

    /**
     * The result type is resolved from the callback's class, not from this builder.
     */
    override fun <T> executeGeneric(callback: ResponseCallback<T>) = enqueue(typeResolver.resolveClass(callback.javaClass), callback)

    /**
     * The result type is resolved from this builder by the current type resolver.
     */
    override fun execute(callback: ResponseCallback<T>) = enqueue(typeResolver.resolveParam(this), callback)

    /**
     * Same as executeGeneric, but limited to callbacks whose result is a GenericResponse of T.
     */
    override fun <R : GenericResponse<T>> executeTyped(callback: ResponseCallback<R>) = executeGeneric(callback)

    override fun executeWith(successCallback: SuccessCallback<T>, errorCallback: ErrorCallback) {
        execute(object : ResponseCallback<T>() {
            // The callbacks passed here are used instead of the stored successCallback and
            // errorCallback.
            override fun onSuccess(result: T) = successCallback.onSuccess(result)

            override fun onError(e: Throwable) = errorCallback.onError(e)
        })
    }

    override fun bindLiveData(liveData: MutableLiveData<T>) {
        // The LiveData changes only on success, and errors reach only the errorCallback stored
        // through setErrorCallback.
        executeWith({ liveData.value = it }, { errorCallback?.onError(it) })
    }

    override fun bindResultLiveData(liveData: MutableLiveData<Result<T>>) {
        executeWith({ liveData.value = Result.success(it) }, { liveData.value = Result.failure(it) })
    }

    /**
     * Suspends until the result arrives, prefers the passed callback over the stored one, throws
     * on error, and clears the loading state in finally either way.
     */
    override suspend fun await(successCallback: SuccessCallback<T>?): T {
        start()
        try {
            val result = executor.execute<T>(typed(typeResolver.resolveParam(this)))
            (successCallback ?: this.successCallback)?.onSuccess(result)
            return result
        } finally {
            end()
        }
    }

    /**
     * Request errors come back as a failed Result instead of being thrown.
     */
    override suspend fun awaitSuccess(successCallback: SuccessCallback<T>?) = runCatching { await(successCallback) }

    /**
     * Uses the stored errorCallback when none is passed and returns the Result in both cases.
     */
    override suspend fun awaitResult(successCallback: SuccessCallback<T>?, errorCallback: ErrorCallback?) =
        awaitSuccess(successCallback).onFailure { (errorCallback ?: this.errorCallback)?.onError(it) }

    /**
     * Alias of awaitSuccess.
     */
    override suspend fun waitSuccess(successCallback: SuccessCallback<T>?) = awaitSuccess(successCallback)

    /**
     * Alias of awaitResult.
     */
    override suspend fun waitResult(successCallback: SuccessCallback<T>?, errorCallback: ErrorCallback?) =
        awaitResult(successCallback, errorCallback)

    /**
     * Alias of await, so failures are thrown.
     */
    override suspend fun waitResponse(successCallback: SuccessCallback<T>?) = await(successCallback)
}
