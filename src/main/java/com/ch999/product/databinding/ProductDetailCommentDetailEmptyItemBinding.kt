/*
 * Binding for the empty-state row of the comment detail list; its root view is itself an
 * EmptyView, so it needs no child lookups.
 */
package com.ch999.product.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ch999.lib.view.EmptyView
import com.ch999.product.R

class ProductDetailCommentDetailEmptyItemBinding private constructor(val emptyView: EmptyView) : ViewBinding {

    override fun getRoot() = emptyView

    companion object {
        /**
         * The inflater is never allowed to attach the view; it is added by hand only when
         * attachToParent is true, and parent must then be non-null because of the !!.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.product_detail_comment_detail_empty_item, parent, false).also { if (attachToParent) parent!!.addView(it) })

        fun bind(view: View) = ProductDetailCommentDetailEmptyItemBinding(view as EmptyView)
    }
}
