/*
 * Fills the AI response dialog from the data source and wires up its like labels. bindView loads
 * the data, shows the retry label only when there are no responses, and adds a content label and a
 * like label for each response. A like change is applied to the item, saved and redrawn only
 * inside the updater's completion callback.
 */
package com.ch999.product.detail.ai.view.helper

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ch999.product.databinding.AiResponseDialogBinding
import com.ch999.product.detail.ai.view.dialog.AIResponseDialogFragmentParam

class AIResponseViewHelper(
    private val param: AIResponseDialogFragmentParam,
    private val fragment: Fragment,
    private val binding: AiResponseDialogBinding,
) {

    fun bindView() {
        val data = param.dataSource.load(param)
        binding.tvRetry.visibility = if (data?.responses.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvRetry.setOnClickListener { param.likeUpdater.refresh() }
        // Clearing first keeps repeated bindView calls from stacking duplicate labels.
        binding.llContent.removeAllViews()
        data?.responses?.forEach { item ->
            val context = fragment.requireContext()
            binding.llContent.addView(TextView(context).apply { text = item.content })
            binding.llContent.addView(TextView(context).apply {
                text = if (item.likeStatus == 1) "已赞" else "点赞"
                setOnClickListener {
                    // Toggles between 0 and 1: a status of 1 gives 0, and 0 gives 1.
                    val likeStatus = 1 - item.likeStatus
                    param.likeUpdater.updateLikeStatus(item, likeStatus) {
                        item.likeStatus = likeStatus
                        param.dataSource.save(param, data)
                        bindView()
                    }
                }
            })
        }
    }
}
