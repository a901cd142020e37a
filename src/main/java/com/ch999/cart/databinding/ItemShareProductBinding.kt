/*
 * Binds a share-product group item whose root is a LinearLayout, looking up the group type
 * container, title, description and product RecyclerView once when the binding is built. bind
 * casts the view, and every lookup is asserted non-null, so a mismatched layout fails at bind time
 * instead of later.
 */
package com.ch999.cart.databinding

import android.view.View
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
        fun bind(view: View) = ItemShareProductBinding(view as LinearLayout)
    }
}
