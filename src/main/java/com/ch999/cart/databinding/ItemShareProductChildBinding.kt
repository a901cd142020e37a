/*
 * Binds one product child item by casting the root to LinearLayout and resolving the image, name
 * and spec views once. It throws at bind time if the view is not a LinearLayout or if any id is
 * missing.
 */
package com.ch999.cart.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ch999.cart.R

class ItemShareProductChildBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val ivProduct: ImageView = rootView.findViewById(R.id.ivProduct)!!
    val tvName: TextView = rootView.findViewById(R.id.tvName)!!
    val tvSpec: TextView = rootView.findViewById(R.id.tvSpec)!!

    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = ItemShareProductChildBinding(view as LinearLayout)
    }
}
