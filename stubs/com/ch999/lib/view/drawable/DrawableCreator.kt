// Stand-in for the maker's view library: plain shape drawables.
package com.ch999.lib.view.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableCreator {
    fun createRoundDrawable(roundTop: Boolean, roundBottom: Boolean, radius: Float, color: Int): Drawable =
        GradientDrawable().apply {
            setColor(color)
            val top = if (roundTop) radius else 0f
            val bottom = if (roundBottom) radius else 0f
            cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
        }
}
