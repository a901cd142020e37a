package com.ch999.product.detail.comment.detail.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ch999.jiujibase.data.CommentDataListBean
import com.ch999.lib.view.recyclerview.adapter.ViewBindingItemProvider

/**
 * The main comment's action row: praise and reply, each click going to the callback.
 */
class CommentDetailActionProvider(private val callback: CommentDetailCallback) :
    ViewBindingItemProvider<CommentDetailActionProvider.ActionBinding, CommentDetailActionProvider.Action>(Action::class.java) {

    class Action(val comment: CommentDataListBean)

    class ActionBinding(context: Context) : ViewBinding {
        val tvPraise = TextView(context)
        val tvReply = TextView(context)
        private val rootView = LinearLayout(context).apply {
            addView(tvPraise)
            addView(tvReply)
        }

        override fun getRoot() = rootView
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) = ActionBinding(parent.context)

    override fun convert(binding: ActionBinding, item: Action) {
        binding.tvPraise.text = "赞 ${item.comment.praiseCount}"
        binding.tvReply.text = "回复 ${item.comment.replyCount}"
        binding.tvPraise.setOnClickListener { callback.onPraiseClick(item.comment) }
        binding.tvReply.setOnClickListener { callback.onReplyClick(item.comment) }
    }
}
