package com.ch999.cart.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ch999.cart.R

class ItemShareProductBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val llGroupType: LinearLayout = rootView.findViewById(R.id.llGroupType)!!
    val tvGroupTitle: TextView = rootView.findViewById(R.id.tvGroupTitle)!!
    val tvGroupDescription: TextView = rootView.findViewById(R.id.tvGroupDescription)!!
    val rvProduct: RecyclerView = rootView.findViewById(R.id.rvProduct)!!

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_share_product, parent, false).also { if (attachToParent) parent!!.addView(it) })

        @JvmStatic
        fun bind(view: View) = ItemShareProductBinding(view as LinearLayout)
    }
}
