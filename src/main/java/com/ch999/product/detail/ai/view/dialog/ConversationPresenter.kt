package com.ch999.product.detail.ai.view.dialog

import com.ch999.product.detail.ai.view.helper.AIResponseDataSource
import com.ch999.product.detail.ai.view.helper.AIResponseLikeUpdater

/**
 * The AI response dialog's request: what it shows comes from the caller's [dataSource], likes go
 * to its [likeUpdater].
 */
interface ConversationPresenter {
    val type: Int
    val cacheKey: String
    val dataSource: AIResponseDataSource
    val likeUpdater: AIResponseLikeUpdater
}
