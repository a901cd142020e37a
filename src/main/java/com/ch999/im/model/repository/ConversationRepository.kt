/*
 * Contract for loading, saving, deleting and clearing Conversation models, and for reading a
 * conversation's last message through the bauhinia db types.
 */
package com.ch999.im.model.repository

import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.model.Conversation

interface ConversationRepository {
    fun getConversations(): List<Conversation>
    fun getConversationOrNull(cid: Long, type: Int): Conversation?
    fun loadConversation(cid: Long, type: Int): Conversation
    fun saveConversation(data: Conversation): Long
    fun deleteConversation(conversation: Conversation?)
    fun clearConversation(rowId: Long, state: Int)
    fun getLastMessage(conversation: Conversation?): IMessage?

    fun getConversation(groupId: Long, type: Int): Conversation {
        return loadConversation(groupId, type)
    }

    fun findConversation(cid: Long, type: Int): Conversation {
        return loadConversation(cid, type)
    }
}
