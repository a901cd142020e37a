/*
 * Issues two GET requests through DataControl: one for the conversation history and one for a
 * user, passing a username map and an Authorization map. Results go to the OkHttp Callback passed
 * in.
 */
package com.ch999.imjiuji.helper

import android.content.Context
import control.DataControl
import okhttp3.Callback

class IMConversationHelper(context: Context) {

    fun getHistoryConversations(callback: Callback) {
        DataControl().get("im/conversations", emptyMap(), emptyMap(), callback)
    }

    fun getUserInfoByUsername(context: Context, username: String?, imAuthorization: String?, callback: Callback) {
        DataControl().get("im/user", mapOf("username" to username), mapOf("Authorization" to imAuthorization), callback)
    }
}
