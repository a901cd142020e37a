package com.ch999.jiujibase.data

/**
 * What a view model hands its observers: data on success, a message on failure.
 */
class BaseObserverData<T>(val isSucc: Boolean, val data: T?, val msg: String?) {

    companion object {
        fun <T> obtainSuccData(data: T) = BaseObserverData(true, data, null)

        fun <T> obtainFailData(msg: String) = BaseObserverData<T>(false, null, msg)
    }
}
