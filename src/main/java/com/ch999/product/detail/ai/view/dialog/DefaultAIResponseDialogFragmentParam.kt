/*
 * Data-class implementation of the dialog parameters, so two instances with equal fields compare
 * equal and can be copied with one field changed.
 */
package com.ch999.product.detail.ai.view.dialog

import com.ch999.product.detail.ai.view.helper.AIResponseDataSource
import com.ch999.product.detail.ai.view.helper.AIResponseLikeUpdater

data class DefaultAIResponseDialogFragmentParam(
    override val type: Int,
    override val cacheKey: String,
    override val dataSource: AIResponseDataSource,
    override val likeUpdater: AIResponseLikeUpdater,
) : AIResponseDialogFragmentParam
