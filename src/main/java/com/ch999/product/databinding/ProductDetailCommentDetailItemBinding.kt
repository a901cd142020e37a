/*
 * Binding for a comment detail row: a FrameLayout root that wraps the shared comment item layout,
 * reached through a nested binding.
 */
package com.ch999.product.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.ch999.product.R

class ProductDetailCommentDetailItemBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    /**
     * Reuses the comment row binding on the child with id item, so CommentItemViewBinder can fill
     * this row like any other comment.
     */
    val item = ProductCommentItemBinding.bind(rootView.findViewById(R.id.item)!!)

    override fun getRoot() = rootView

    companion object {
        /**
         * Passing attachToParent as true needs a non-null parent; the header provider passes false
         * and leaves attaching to the RecyclerView.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.product_detail_comment_detail_item, parent, false).also { if (attachToParent) parent!!.addView(it) })

        fun bind(view: View) = ProductDetailCommentDetailItemBinding(view as FrameLayout)
    }
}
