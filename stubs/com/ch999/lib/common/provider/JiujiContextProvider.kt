// Stand-in for the maker's common library: the app's top activity, as blankj's ActivityUtils tracks it.
package com.ch999.lib.common.provider

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

object JiujiContextProvider {
    fun getTopActivity(): Activity? = ActivityUtils.getTopActivity()
}
