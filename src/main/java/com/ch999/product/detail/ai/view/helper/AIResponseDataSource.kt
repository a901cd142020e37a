package com.ch999.product.detail.ai.view.helper

import com.ch999.product.detail.ai.model.data.AIResponseData
import com.ch999.product.detail.ai.view.dialog.AIResponseDialogFragmentParam

/**
 * 业务数据源接口
 */
interface AIResponseDataSource {

    /**
     * 读取数据
     *
     * @param param 请求参数
     * @return 返回 [AIResponseData] 对象
     */
    fun load(param: AIResponseDialogFragmentParam): AIResponseData?

    /**
     * 保存数据
     *
     * @param param 请求参数
     * @param data 返回数据
     */
    fun save(param: AIResponseDialogFragmentParam, data: AIResponseData)

}
