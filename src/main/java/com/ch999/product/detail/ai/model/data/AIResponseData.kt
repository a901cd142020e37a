/*
 * Holds the AI responses shown in the dialog, defaulting to an empty list rather than null.
 */
package com.ch999.product.detail.ai.model.data

data class AIResponseData(val responses: List<EBAIResponse> = emptyList())
