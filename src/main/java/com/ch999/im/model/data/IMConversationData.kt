/*
 * Defines the Room entity for the im_conversation table, with one row per conversation keyed by
 * cid. It stores the target, display data, draft, last-message details, unread count and the top,
 * mute and delete flags as Int columns, each with a default.
 */
package com.ch999.im.model.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "im_conversation")
data class IMConversationData(
    @PrimaryKey
    var cid: Long = 0,
    var targetId: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var remark: String? = null,
    var draft: String? = null,
    var lastMsgTime: Long = 0,
    var lastMsgContent: String? = null,
    var lastMsgContentPrefix: String? = null,
    var lastMsgUuid: String? = null,
    var lastViewedMsgTime: Long = 0,
    var unread: Int = 0,
    var top: Int = 0,
    var mute: Int = 0,
    var delete: Int = 0,
)
