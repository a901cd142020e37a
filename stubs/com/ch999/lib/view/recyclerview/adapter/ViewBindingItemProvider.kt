// Stand-in for the maker's view library: a BRVAH provider of view-binding rows.
package com.ch999.lib.view.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ViewBindingItemProvider<VB : ViewBinding, T>(val itemClass: Class<T>) : BaseItemProvider<Any>() {
    override var itemViewType = 0
    override val layoutId = 0

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun convert(binding: VB, item: T)

    open fun onBindingCreated(binding: VB) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = createBinding(LayoutInflater.from(parent.context), parent)
        onBindingCreated(binding)
        return BindingViewHolder(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(helper: BaseViewHolder, item: Any) {
        convert((helper as BindingViewHolder<VB>).binding, item as T)
    }

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
}
