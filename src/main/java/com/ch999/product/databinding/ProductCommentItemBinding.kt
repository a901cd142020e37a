/*
 * View binding for one comment row that resolves the name, content, time, product, reply-count and
 * official-reply labels from a LinearLayout root when it is constructed.
 */
package com.ch999.product.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ch999.product.R

class ProductCommentItemBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Every lookup ends in !!, so binding a layout that lacks any of these ids fails at once
     * rather than later, when a label is set.
     */
    val tvUserName: TextView = rootView.findViewById(R.id.tvUserName)!!
    val tvContent: TextView = rootView.findViewById(R.id.tvContent)!!
    val tvTime: TextView = rootView.findViewById(R.id.tvTime)!!
    val tvProduct: TextView = rootView.findViewById(R.id.tvProduct)!!
    val tvReplyCount: TextView = rootView.findViewById(R.id.tvReplyCount)!!
    val tvOfficialReply: TextView = rootView.findViewById(R.id.tvOfficialReply)!!

    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = ProductCommentItemBinding(view as LinearLayout)
    }
}
