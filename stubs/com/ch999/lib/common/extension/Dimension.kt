// Stand-in for the maker's common library: dp to pixels.
package com.ch999.lib.common.extension

import android.content.res.Resources
import kotlin.math.roundToInt

fun Int.dpToPxF(): Float = this * Resources.getSystem().displayMetrics.density

fun Int.dpToPx(): Int = dpToPxF().roundToInt()
