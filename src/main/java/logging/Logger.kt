/*
 * Writes verbose log messages under the fixed tag "jiujihttp".
 */
package logging

import android.util.Log

object Logger {
    fun v(msg: String) { Log.v("jiujihttp", msg) }
}
