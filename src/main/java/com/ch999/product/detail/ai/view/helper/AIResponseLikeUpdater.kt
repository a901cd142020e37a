/*
 * Contract for changing an AI response's like status, with a success callback, and for reloading
 * its data source.
 */
package com.ch999.product.detail.ai.view.helper

import com.ch999.product.detail.ai.model.data.EBAIResponse

interface AIResponseLikeUpdater {
    /**
     * 更新点赞
     *
     * @param item 修改参数
     */
    fun updateLikeStatus(item: EBAIResponse,likeStatus:Int, onSuccess: () -> Unit)

    /**
     * 重新请求数据源
     *
     */
    fun refresh()

}
