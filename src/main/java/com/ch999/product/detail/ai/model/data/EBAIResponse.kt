/*
 * One AI response; likeStatus is mutable so the view helper can flip it in place.
 */
package com.ch999.product.detail.ai.model.data

data class EBAIResponse(val id: String? = null, val content: String? = null, var likeStatus: Int = 0)
