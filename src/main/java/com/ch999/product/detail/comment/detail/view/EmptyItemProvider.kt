/*
 * Shows an empty-state row in the comment detail list. The description text is set on every bind,
 * while the background, margin and padding are set once when the binding is created.
 */
package com.ch999.product.detail.comment.detail.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.lib.common.extension.dpToPx
import com.ch999.lib.common.extension.dpToPxF
import com.ch999.lib.view.drawable.DrawableCreator
import com.ch999.lib.view.recyclerview.adapter.ViewBindingItemProvider
import com.ch999.product.databinding.ProductDetailCommentDetailEmptyItemBinding
import model.EmptyStateItem

class EmptyItemProvider :
    ViewBindingItemProvider<ProductDetailCommentDetailEmptyItemBinding, EmptyStateItem>(EmptyStateItem::class.java) {

    override fun convert(
        binding: ProductDetailCommentDetailEmptyItemBinding,
        item: EmptyStateItem
    ) {
        // A null description is shown as empty text, so text from an earlier bind never remains.
        binding.emptyView.setDescTxt(item.desc ?: "")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ProductDetailCommentDetailEmptyItemBinding =
        ProductDetailCommentDetailEmptyItemBinding.inflate(inflater, parent, false)

    override fun onBindingCreated(binding: ProductDetailCommentDetailEmptyItemBinding) {
        super.onBindingCreated(binding)
        binding.emptyView.apply {
            // Builds a white rounded background with a 16 dp radius using DrawableCreator.
            this.background = DrawableCreator.createRoundDrawable(
                false,
                true,
                16.dpToPxF(),
                Color.WHITE
            )
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The bottom margin is set only when the view's layout params support margins;
                // otherwise this step is skipped.
                it.bottomMargin = 10.dpToPx()
            }
            // Only the bottom padding is set, which leaves 20 dp below the content.
            this.setPaddingRelative(0, 0, 0, 20.dpToPx())
        }
    }

}
