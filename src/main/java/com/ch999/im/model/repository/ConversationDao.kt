/*
 * Room data-access interface for the im_conversation table, whose rows map to IMConversationData.
 * Reads list the visible conversations or look one up by cid. Writes either replace a whole row or
 * patch single columns by cid. Draft, last-message, viewed-time, target, delete, top and mute
 * changes are suspend functions, while reads, insert, full update and unread changes are plain
 * blocking calls.
 */
package com.ch999.im.model.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ch999.im.model.data.IMConversationData

@Dao
interface ConversationDao {
    /**
     * Rows whose delete flag is nonzero are hidden, and the newest lastMsgTime comes first; delete
     * is backquoted because it is an SQL keyword.
     */
    @Query("SELECT * FROM im_conversation WHERE `delete` = 0 ORDER BY lastMsgTime DESC")
    fun getConversations(): List<IMConversationData>

    @Query("SELECT * FROM im_conversation WHERE cid = :cid")
    fun queryByCid(cid: Long): List<IMConversationData>

    /**
     * With REPLACE, SQLite removes any row with the same key before inserting, so the returned
     * rowId belongs to the newly inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConversation(data: IMConversationData): Long

    @Update
    fun updateConversation(data: IMConversationData)

    /**
     * There is no WHERE clause, so this resets unread for every conversation.
     */
    @Query("UPDATE im_conversation SET unread = 0")
    fun clearUnread()

    @Query("UPDATE im_conversation SET unread = :unread WHERE cid = :cid")
    fun updateUnread(cid: Long, unread: Int)

    @Query("UPDATE im_conversation SET draft = :draft WHERE cid = :cid")
    suspend fun updateDraft(cid: Long, draft: String?)

    /**
     * The unread column is overwritten with the passed value, not incremented.
     */
    @Query("UPDATE im_conversation SET lastMsgTime = :lastMsgTime, lastMsgContent = :lastMsgContent,lastMsgContentPrefix =:lastMsgContentPrefix, lastMsgUuid = :lastMsgUuid, unread = :unread WHERE cid = :cid")
    suspend fun updateLastMessage(
        cid: Long,
        lastMsgTime: Long,
        lastMsgContent: String?,
        lastMsgContentPrefix: String?,
        lastMsgUuid: String?,
        unread: Int,
    )

    @Query("UPDATE im_conversation SET lastViewedMsgTime = :lastViewedMsgTime WHERE cid = :cid")
    suspend fun updateLastViewedTime(cid: Long, lastViewedMsgTime: Long)

    @Query("UPDATE im_conversation SET targetId = :targetId, name = :name, avatar = :avatar, remark = :remark WHERE cid = :cid")
    suspend fun updateTargetInfo(cid: Long, targetId: String?, name: String?, avatar: String?, remark: String?)

    @Query("UPDATE im_conversation SET `delete` = :delete WHERE cid = :cid")
    suspend fun updateDelete(cid: Long, delete: Int)

    @Query("UPDATE im_conversation SET top = :top WHERE cid = :cid")
    suspend fun updateTop(cid: Long, top: Int)

    @Query("UPDATE im_conversation SET mute = :mute WHERE cid = :cid")
    suspend fun updateMute(cid: Long, mute: Int)
}
