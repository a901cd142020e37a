/*
 * Item provider that shows a comment's praise count and forwards taps to the callback. Its binding
 * is built in code, a LinearLayout holding one TextView, not inflated from a layout file.
 */
package com.ch999.product.detail.comment.detail.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ch999.jiujibase.data.CommentDataListBean
import com.ch999.lib.view.recyclerview.adapter.ViewBindingItemProvider

class CommentDetailActionProvider(private val callback: CommentDetailCallback) :
    ViewBindingItemProvider<CommentDetailActionProvider.ActionBinding, CommentDetailActionProvider.Action>(Action::class.java) {

    /**
     * Row model that wraps the comment; its class is the one handed to the base provider.
     */
    class Action(val comment: CommentDataListBean)

    class ActionBinding(context: Context) : ViewBinding {
        val tvPraise = TextView(context)
        private val rootView = LinearLayout(context).apply { addView(tvPraise) }

        override fun getRoot() = rootView
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) = ActionBinding(parent.context)

    override fun convert(binding: ActionBinding, item: Action) {
        // A count of 12 shows as "赞 12". The listener is set again on every bind, so a recycled
        // view reports the comment that is bound to it now.
        binding.tvPraise.text = "赞 ${item.comment.praiseCount}"
        binding.tvPraise.setOnClickListener { callback.onPraiseClick(item.comment) }
    }
}
