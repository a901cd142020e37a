/*
 * Singleton that forwards bindItem calls for the cart-confirm bottom bar to whichever listener was
 * last passed to setDependency; until one is set, binding does nothing.
 */
package com.ch999.cart

import com.ch999.jiujibase.data.BottomSuspensionData
import com.ch999.jiujibase.databinding.BottomSuspensionCartConfirmBinding

object BottomSuspensionDelegate : BottomSuspensionListener {
    private var dependency: BottomSuspensionListener? = null
    override fun bindItem(
        item: BottomSuspensionData?,
        binding: BottomSuspensionCartConfirmBinding?
    ) {
        dependency?.bindItem(item, binding)
    }

    fun setDependency(dependency: BottomSuspensionListener) {
        this.dependency = dependency
    }

}
