package com.ch999.product.detail.comment.detail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.jiujibase.data.CommentDataListBean
import com.ch999.lib.view.recyclerview.adapter.ViewBindingItemProvider
import com.ch999.product.databinding.ProductDetailCommentDetailItemBinding
import com.ch999.product.detail.comment.view.CommentItemViewBinder
import com.ch999.product.detail.comment.view.CommentItemViewHolder

/**
 * The main comment at the top of its detail page.
 */
class CommentDetailHeaderProvider :
    ViewBindingItemProvider<ProductDetailCommentDetailItemBinding, CommentDataListBean>(CommentDataListBean::class.java) {

    override fun convert(binding: ProductDetailCommentDetailItemBinding, item: CommentDataListBean) {
        CommentItemViewBinder.bindComment(CommentItemViewHolder(binding.item), item, null, CommentItemViewBinder.TYPE_COMMENT)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ProductDetailCommentDetailItemBinding.inflate(inflater, parent, false)
}
