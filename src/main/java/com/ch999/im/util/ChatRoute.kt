/*
 * Carries chat entry context read back from a Bundle; any field may be null.
 */
package com.ch999.im.util

data class ChatRoute(
    val sceneName: String?,
    val scene: Int?,
    val lastPagePath: String?,
    val productType: Int?,
    val orderId: Int?,
    val orderType: String?,
)
