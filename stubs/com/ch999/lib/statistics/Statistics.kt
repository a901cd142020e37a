// Stand-in for the maker's analytics service: it only logs.
package com.ch999.lib.statistics

import android.util.Log

object Statistics {
    fun reportEvent(eventId: String, label: String?, description: String?, eventData: Any? = null) {
        Log.i("Statistics", "$eventId label=$label description=$description data=$eventData")
    }
}
