package com.ch999.jiujibase.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ch999.jiujibase.R

class BottomSuspensionCartConfirmBinding private constructor(private val rootView: LinearLayout) : ViewBinding {

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.bottom_suspension_cart_confirm, parent, false).also { if (attachToParent) parent!!.addView(it) })

        @JvmStatic
        fun bind(view: View) = BottomSuspensionCartConfirmBinding(view as LinearLayout)
    }
}
