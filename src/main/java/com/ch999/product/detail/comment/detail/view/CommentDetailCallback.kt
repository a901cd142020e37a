package com.ch999.product.detail.comment.detail.view

import com.ch999.jiujibase.data.CommentDataListBean

/**
 * Hears the clicks in the action row of a comment's detail page.
 */
interface CommentDetailCallback {
    fun onPraiseClick(comment: CommentDataListBean)
    fun onReplyClick(comment: CommentDataListBean)
}
