// Stand-in for the maker's utility library: logs to android.util.Log.
package com.scorpio.mylib.Tools

import android.util.Log

object Logger {
    @JvmStatic
    fun log(tag: String?, msg: String?) { Log.d(tag, msg.toString()) }
}
