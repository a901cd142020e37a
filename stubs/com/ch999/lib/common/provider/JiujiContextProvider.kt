// Stand-in for the maker's common library: the top activity, from blankj.
package com.ch999.lib.common.provider

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

object JiujiContextProvider {
    fun getTopActivity(): Activity? = ActivityUtils.getTopActivity()
}
