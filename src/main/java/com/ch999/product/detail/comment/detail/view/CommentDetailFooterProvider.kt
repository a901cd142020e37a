/*
 * Item provider for the end-of-list marker: a centred TextView with fixed text, created in code.
 */
package com.ch999.product.detail.comment.detail.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ch999.lib.view.recyclerview.adapter.ViewBindingItemProvider

class CommentDetailFooterProvider :
    ViewBindingItemProvider<ViewBinding, CommentDetailFooterProvider.Footer>(Footer::class.java) {

    /**
     * Singleton row marker, so every footer row is the same object and carries no data.
     */
    object Footer

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = TextView(parent.context).apply {
            text = "没有更多了"
            gravity = Gravity.CENTER
        }
        // The ViewBinding lambda returns the same TextView each time its root is requested.
        return ViewBinding { view }
    }

    override fun convert(binding: ViewBinding, item: Footer) {}
}
