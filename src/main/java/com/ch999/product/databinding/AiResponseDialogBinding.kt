package com.ch999.product.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ch999.product.R

class AiResponseDialogBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val llContent: LinearLayout = rootView.findViewById(R.id.llContent)!!
    val tvRetry: TextView = rootView.findViewById(R.id.tvRetry)!!

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.ai_response_dialog, parent, false).also { if (attachToParent) parent!!.addView(it) })

        @JvmStatic
        fun bind(view: View) = AiResponseDialogBinding(view as LinearLayout)
    }
}
