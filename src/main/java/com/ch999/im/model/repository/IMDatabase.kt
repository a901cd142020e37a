/*
 * Declares the Room database that holds only the conversation table at schema version 1 and opens
 * it from the file im_conversation.db. Each call to open builds a new database instance, and Room
 * generates the DAO implementation.
 */
package com.ch999.im.model.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ch999.im.model.data.IMConversationData

@Database(entities = [IMConversationData::class], version = 1, exportSchema = false)
abstract class IMDatabase : RoomDatabase() {
    abstract fun conversationDao(): ConversationDao

    companion object {
        fun open(context: Context): IMDatabase =
            Room.databaseBuilder(context, IMDatabase::class.java, "im_conversation.db").build()
    }
}
