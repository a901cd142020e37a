/*
 * Receives praise taps on a comment; it can be passed as a lambda.
 */
package com.ch999.product.detail.comment.detail.view

import com.ch999.jiujibase.data.CommentDataListBean

fun interface CommentDetailCallback {
    fun onPraiseClick(comment: CommentDataListBean)
}
