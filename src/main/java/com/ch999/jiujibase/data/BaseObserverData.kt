/*
 * Wraps a result as success with data or as failure with a message, and the factories set the
 * other field to null.
 */
package com.ch999.jiujibase.data

class BaseObserverData<T>(val isSucc: Boolean, val data: T?, val msg: String?) {

    companion object {
        fun <T> obtainSuccData(data: T) = BaseObserverData(true, data, null)

        fun <T> obtainFailData(msg: String) = BaseObserverData<T>(false, null, msg)
    }
}
