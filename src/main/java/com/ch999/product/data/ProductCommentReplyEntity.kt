/*
 * Mutable holder for one comment-reply entry: author display fields, star rating, text, review
 * images, product and shop context, time text, reply count and an optional official reply.
 * References default to null, flags to false and counts to 0.
 */
package com.ch999.product.data

import com.ch999.jiujibase.data.CommentDataListBean
import com.ch999.jiujibase.data.FilesBean

class ProductCommentReplyEntity {
    var id: String? = null
    var avatar: String? = null
    var userName: String? = null
    var levelImg: String? = null
    var isMyselfComment = false
    var isGoodComment = false
    var star = 0
    var fromTenantTag: String? = null
    var content: String? = null
    var reviewImage: List<FilesBean>? = null
    var productColor: String? = null
    var shopName: String? = null
    var timeStr: String? = null
    var replyConut = 0
    var officialReply: CommentDataListBean.OfficialReplyBean? = null
}
