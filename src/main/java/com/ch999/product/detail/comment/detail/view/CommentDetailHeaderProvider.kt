/*
 * Item provider that shows the main comment at the top of the comment detail list. It inflates the
 * detail row layout and fills the nested comment binding through CommentItemViewBinder.
 */
package com.ch999.product.detail.comment.detail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.jiujibase.data.CommentDataListBean
import com.ch999.lib.view.recyclerview.adapter.ViewBindingItemProvider
import com.ch999.product.databinding.ProductDetailCommentDetailItemBinding
import com.ch999.product.detail.comment.view.CommentItemViewBinder
import com.ch999.product.detail.comment.view.CommentItemViewHolder

class CommentDetailHeaderProvider :
    ViewBindingItemProvider<ProductDetailCommentDetailItemBinding, CommentDataListBean>(CommentDataListBean::class.java) {

    override fun convert(binding: ProductDetailCommentDetailItemBinding, item: CommentDataListBean) {
        // Type 0 keeps the reply count visible, and the null listener removes any root click
        // listener left from an earlier bind.
        CommentItemViewBinder.bindComment(CommentItemViewHolder(binding.item), item, null, 0)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ProductDetailCommentDetailItemBinding.inflate(inflater, parent, false)
}
