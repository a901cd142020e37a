/*
 * View binding for the AI response dialog that looks up its content container and its retry label
 * once, from a LinearLayout root.
 */
package com.ch999.product.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ch999.product.R

class AiResponseDialogBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val llContent: LinearLayout = rootView.findViewById(R.id.llContent)!!
    val tvRetry: TextView = rootView.findViewById(R.id.tvRetry)!!

    override fun getRoot() = rootView

    companion object {
        /**
         * The view is cast to LinearLayout, so a root of any other type throws ClassCastException.
         */
        fun bind(view: View) = AiResponseDialogBinding(view as LinearLayout)
    }
}
