/*
 * Fetches a store's location through DataControl and publishes the outcome as LiveData, wrapping
 * either the returned bean or a fixed failure message for observers.
 */
package com.ch999.topic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.ResultCallback
import com.ch999.topic.model.ShopLocationInfoBean
import control.DataControl
import okhttp3.Call

class TopicViewModel : ViewModel() {

    /**
     * Lazy, so DataControl is only built on the first location request.
     */
    private val mDataControl by lazy { DataControl() }


    /**
     * 门店位置信息
     */
    val mShopInfoResult = MutableLiveData<BaseObserverData<ShopLocationInfoBean>>()


    /**
     * 获取门店位置信息
     */
    fun loadShopLocation(storeId: String, xtenant: String?) {
        mDataControl.getShopLocation(storeId, xtenant, object : ResultCallback<ShopLocationInfoBean?>(Utils.getApp()) {
            // Assigns through value, which LiveData accepts only on the main thread.
            override fun onSucc(model: ShopLocationInfoBean?, response: String?, traceId: String?, what: Int) {
                // A null model counts as failure, so success data is never null.
                if (model == null) {
                    mShopInfoResult.value = BaseObserverData.obtainFailData("没有查询到门店位置信息")
                } else{
                    mShopInfoResult.value = BaseObserverData.obtainSuccData(model)
                }
            }

            // The exception and code are dropped; observers get only the generic message.
            override fun onError(call: Call, e: Exception, code: Int) {
                mShopInfoResult.value = BaseObserverData.obtainFailData("获取门店位置信息失败")
            }
        })
    }

}
