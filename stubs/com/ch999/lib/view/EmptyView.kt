// Stand-in for the maker's view library: an empty state with a description.
package com.ch999.lib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class EmptyView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun setDescTxt(desc: CharSequence) { text = desc }
}
