/*
 * Holds one comment as a mutable bean: author and level image, star count, text, attached files,
 * purchase details, reply and praise counts, and an optional official reply. Booleans and counts
 * start at false and 0, and everything else starts as null.
 */
package com.ch999.jiujibase.data

class CommentDataListBean {
    var id: String? = null
    var avatar: String? = null
    var userName: String? = null
    var levelImg: String? = null
    var isMyselfComment = false
    var isGoodComment = false
    var stars = 0
    var fromTenantTag: String? = null
    var content: String? = null
    var files: List<FilesBean>? = null
    var product: String? = null
    var buyType: String? = null
    var commentTime: String? = null
    var replyCount = 0
    var praiseCount = 0
    var officialReply: OfficialReplyBean? = null

    class OfficialReplyBean {
        var userName: String? = null
        var addTime: String? = null
        var addTimeStr: String? = null
        var content: String? = null
    }
}
