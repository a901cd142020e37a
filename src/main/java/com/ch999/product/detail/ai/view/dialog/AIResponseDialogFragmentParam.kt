/*
 * Inputs for the AI response dialog: a type, a cache key, the data source that loads and saves
 * responses, and the like updater.
 */
package com.ch999.product.detail.ai.view.dialog

import com.ch999.product.detail.ai.view.helper.AIResponseDataSource
import com.ch999.product.detail.ai.view.helper.AIResponseLikeUpdater

interface AIResponseDialogFragmentParam {
    val type: Int
    val cacheKey: String
    val dataSource: AIResponseDataSource
    val likeUpdater: AIResponseLikeUpdater
}
