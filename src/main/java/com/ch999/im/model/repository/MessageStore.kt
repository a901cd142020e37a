/*
 * Contract for message-database access: it picks an IMessageDB by type, then updates or counts
 * messages addressed by uuid lists, with a flag recording whether the database is initialized.
 */
package com.ch999.im.model.repository

import com.torvinor.bauhinia.db.IMessageDB

interface MessageStore {
    val unknownMessageUuid: String
    var isDatabaseInitialized: Boolean

    fun getDatabase(type: Int): IMessageDB?
    fun updateMessageContent(db: IMessageDB?, uuid: String, content: String): Int
    fun clearMessages(cid: Long, type: Int)

    /**
     * The five helpers below only fix the value forwarded to the two abstract update methods: read
     * state 1 or 0, or state 1, 0 or 2. Each returns whatever Int the implementation returns.
     */
    suspend fun markReadByUuids(
        db: IMessageDB?,
        uuids: List<String>?,
    ): Int = updateReadStateByUuids(db, uuids, 1)

    suspend fun markUnreadByUuids(
        db: IMessageDB?,
        uuids: List<String>?,
    ): Int = updateReadStateByUuids(db, uuids, 0)

    suspend fun setStateOneByUuids(
        db: IMessageDB?,
        uuids: List<String>?,
    ): Int = updateStateByUuids(db, uuids, 1)

    suspend fun setStateZeroByUuids(
        db: IMessageDB?,
        uuids: List<String>?,
    ): Int = updateStateByUuids(db, uuids, 0)

    suspend fun setStateTwoByUuids(
        db: IMessageDB?,
        uuids: List<String>?,
    ): Int = updateStateByUuids(db, uuids, 2)

    suspend fun updateStateByUuids(db: IMessageDB?, uuids: List<String>?, state: Int): Int
    suspend fun updateReadStateByUuids(db: IMessageDB?, uuids: List<String>?, readState: Int): Int
    /**
     * Both counts accept a nullable db and a nullable uuid list, and the second count also filters
     * by uid.
     */
    suspend fun countUnreadUuids(db: IMessageDB?, unreadUuids: List<String>?): Int
    suspend fun countByUidAndUuids(db: IMessageDB?, uid: String, unreadUuids: List<String>?): Int
}
