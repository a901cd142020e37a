// Stand-in for the maker's utility library: string checks.
package com.scorpio.mylib.Tools

object StringUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()
}
