package com.ch999.product.detail.ai.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import com.ch999.lib.view.dialog.common.CommonDialog
import com.ch999.lib.view.dialog.uiconfigurable.DialogUIConfig
import com.ch999.product.R
import com.ch999.product.databinding.AiResponseDialogBinding
import com.ch999.product.detail.ai.view.helper.AIResponseViewHelper

/**
 * Kept as a val so the manager can compare it with a new request and reuse this fragment when they
 * are equal. It is null when the system recreates the fragment, which then closes.
 */
class AIResponseDialogFragment(val param: AIResponseDialogFragmentParam? = null) : DialogFragment() {
    // 缓存型 Dialog
    private var cachedDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (param == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Reusing the cached Dialog means a fragment shown again keeps its existing views and
        // bound state instead of building and binding new ones.
        return cachedDialog ?: CommonDialog(context, ConfigurableResponseDialog(context)).apply {
            cachedDialog = this
        }
    }

    inner class ConfigurableResponseDialog(context: Context) : DialogUIConfig() {
        init {
            // 设置 Dialog 主 View
            setLayoutRes(R.layout.ai_response_dialog)
            // Only type 1 gets the "AI点评" title; every other type falls back to "智能AI助手".
            setTitle(if(param?.type == 1) "AI点评" else "智能AI助手")
            // 设置宽高
            setDialogSize(context, height = MATCH_PARENT)
        }

        override fun bindDialog(dialog: Dialog?) {
            super.bindDialog(dialog)
            dialog ?: return
            // If the dialog is null or the layout has no root view, the content is silently left
            // unbound.
            val content: View = dialog.findViewById(R.id.root) ?: return
            AIResponseViewHelper(param ?: return, this@AIResponseDialogFragment, AiResponseDialogBinding.bind(content)).bindView()
        }
    }
}
