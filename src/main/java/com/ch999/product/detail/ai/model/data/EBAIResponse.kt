package com.ch999.product.detail.ai.model.data

/**
 * One AI response; [likeStatus] is 1 when liked, else 0.
 */
data class EBAIResponse(val id: String? = null, val content: String? = null, var likeStatus: Int = 0)
