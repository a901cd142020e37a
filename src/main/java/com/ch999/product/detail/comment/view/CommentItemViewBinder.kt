/*
 * Fills the comment row binding from a comment and sets the row's click listener.
 */
package com.ch999.product.detail.comment.view

import android.view.View
import com.ch999.jiujibase.data.CommentDataListBean

object CommentItemViewBinder {
    /** [type] is 0 for a comment, 1 for a reply; a reply shows no reply count. */
    fun bindComment(holder: CommentItemViewHolder, comment: CommentDataListBean, onClick: View.OnClickListener?, type: Int) {
        holder.binding.apply {
            tvUserName.text = comment.userName
            tvContent.text = comment.content
            tvTime.text = comment.commentTime
            // Non-null parts are joined with a space: product "A" and buyType "B" give "A B", a
            // null buyType gives "A", and both null give an empty string.
            tvProduct.text = listOfNotNull(comment.product, comment.buyType).joinToString(" ")
            tvReplyCount.visibility = if (type == 1) View.GONE else View.VISIBLE
            tvReplyCount.text = "${comment.replyCount} 条回复"
            val reply = comment.officialReply?.content
            // The label is hidden when the reply text is null or empty; its text is set either
            // way, but it shows only while the label is visible.
            tvOfficialReply.visibility = if (reply.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvOfficialReply.text = "官方回复：$reply"
            root.setOnClickListener(onClick)
        }
    }
}
