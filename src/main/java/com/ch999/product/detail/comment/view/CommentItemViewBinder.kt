package com.ch999.product.detail.comment.view

import android.view.View
import com.ch999.jiujibase.data.CommentDataListBean

object CommentItemViewBinder {
    const val TYPE_COMMENT = 0
    const val TYPE_REPLY = 1

    /**
     * Draws [comment] into the shared row; a [TYPE_REPLY] row shows no reply count.
     */
    fun bindComment(
        holder: CommentItemViewHolder,
        comment: CommentDataListBean,
        onClick: ((CommentDataListBean) -> Unit)?,
        type: Int,
    ) {
        holder.binding.apply {
            tvUserName.text = comment.userName
            tvContent.text = comment.content
            tvTime.text = comment.commentTime
            tvProduct.text = listOfNotNull(comment.product, comment.buyType).joinToString(" ")
            tvReplyCount.visibility = if (type == TYPE_REPLY) View.GONE else View.VISIBLE
            tvReplyCount.text = "${comment.replyCount} 条回复"
            val reply = comment.officialReply?.content
            tvOfficialReply.visibility = if (reply.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvOfficialReply.text = "官方回复：$reply"
            root.setOnClickListener(onClick?.let { { _: View -> it(comment) } })
        }
    }
}
