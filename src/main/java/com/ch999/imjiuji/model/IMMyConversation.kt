/*
 * Holds one conversation's id, name and last message, all optional.
 */
package com.ch999.imjiuji.model

data class IMMyConversation(
    val id: String? = null,
    val name: String? = null,
    val lastMessage: String? = null,
)
