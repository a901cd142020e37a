// Stand-in for the maker's view library: picks each row's provider by its class.
package com.ch999.lib.view.recyclerview.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter

open class AutoItemTypeProviderAdapter : BaseProviderMultiAdapter<Any>() {
    private val itemClasses = mutableListOf<Class<*>>()

    fun addProvider(provider: ViewBindingItemProvider<*, *>) {
        provider.itemViewType = itemClasses.size
        itemClasses.add(provider.itemClass)
        addItemProvider(provider)
    }

    override fun getItemType(data: List<Any>, position: Int) = itemClasses.indexOfFirst { it.isInstance(data[position]) }
}
