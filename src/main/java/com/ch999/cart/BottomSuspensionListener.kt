/*
 * Contract for filling a cart-confirm bottom bar binding from its data; either argument may be
 * null.
 */
package com.ch999.cart

import com.ch999.jiujibase.data.BottomSuspensionData
import com.ch999.jiujibase.databinding.BottomSuspensionCartConfirmBinding

interface BottomSuspensionListener {
    fun bindItem(item: BottomSuspensionData?, binding: BottomSuspensionCartConfirmBinding?)
}
