/*
 * Draws one reply entity in the comment detail list. It copies the reply's fields into the shared
 * comment bean and passes that bean to the common comment binder, so replies use the same item
 * view code as regular comments. Padding is applied once when a binding is created, while convert
 * runs on every bind.
 */
package com.ch999.product.detail.comment.detail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.jiujibase.data.CommentDataListBean
import com.ch999.jiujibase.data.FilesBean
import com.ch999.lib.common.extension.dpToPx
import com.ch999.lib.view.recyclerview.adapter.ViewBindingItemProvider
import com.ch999.product.data.ProductCommentReplyEntity
import com.ch999.product.databinding.ProductDetailCommentDetailItemBinding
import com.ch999.product.detail.comment.view.CommentItemViewBinder
import com.ch999.product.detail.comment.view.CommentItemViewHolder

class CommentReplyItemProvider : ViewBindingItemProvider<ProductDetailCommentDetailItemBinding, ProductCommentReplyEntity>
    (ProductCommentReplyEntity::class.java) {

    override fun convert(
        binding: ProductDetailCommentDetailItemBinding,
        item: ProductCommentReplyEntity
    ) {
        // A new bean is built on every bind, so no field from a previously bound item carries
        // over.
        val commentBean = CommentDataListBean()
        commentBean.id = item.id
        commentBean.avatar = item.avatar
        commentBean.userName = item.userName
        commentBean.levelImg = item.levelImg
        commentBean.isMyselfComment = item.isMyselfComment
        commentBean.isGoodComment = item.isGoodComment
        commentBean.stars = item.star
        commentBean.fromTenantTag = item.fromTenantTag
        commentBean.content = item.content
        // A null image list stays null instead of becoming empty, and each image maps one-to-one
        // to a new file bean.
        commentBean.files = item.reviewImage?.map {
            val filesBean = FilesBean()
            filesBean.id = it.id
            filesBean.image = it.image
            filesBean.video = it.video
            filesBean.type = it.type
            filesBean.duration = it.duration
            filesBean
        }
        commentBean.product = item.productColor
        commentBean.buyType = item.shopName
        commentBean.commentTime = item.timeStr
        commentBean.replyCount = item.replyConut
        // The praise count is always zero here and is not taken from the reply entity.
        commentBean.praiseCount = 0
        // An official-reply bean is always attached, even when the entity has no official reply;
        // in that case the bean keeps its default field values.
        val officialReply = CommentDataListBean.OfficialReplyBean()
        item.officialReply?.let {
            officialReply.userName = it.userName
            officialReply.addTime = it.addTime
            officialReply.addTimeStr = it.addTimeStr
            officialReply.content = it.content
        }

        commentBean.officialReply = officialReply

        // A new view holder wraps the included item layout on every bind before the shared binder
        // fills it.
        CommentItemViewBinder.bindComment(CommentItemViewHolder(binding.item), commentBean, null, 1)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ProductDetailCommentDetailItemBinding =
        ProductDetailCommentDetailItemBinding.inflate(inflater, parent, false)

    override fun onBindingCreated(binding: ProductDetailCommentDetailItemBinding) {
        super.onBindingCreated(binding)
        // Sets left 20, top 16, right 20 and bottom 20 dp, converted to pixels, on the included
        // item's root view.
        binding.item.root.setPadding(
            20.dpToPx(),
            16.dpToPx(),
            20.dpToPx(),
            20.dpToPx()
        )
    }
}
