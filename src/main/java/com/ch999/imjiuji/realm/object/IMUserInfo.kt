/*
 * Holds a user's username and nickname, both optional and defaulting to null.
 */
package com.ch999.imjiuji.realm.`object`

data class IMUserInfo(
    val username: String? = null,
    val nickname: String? = null,
)
