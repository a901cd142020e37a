// Stand-in for the maker's utility library: the string check the cart uses.
package com.scorpio.mylib.Tools

object StringUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()
}
