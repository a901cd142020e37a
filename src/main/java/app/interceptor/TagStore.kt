/*
 * Holds a process-wide, thread-safe map from request tags to an active flag, which the HTTP
 * executor reads and writes.
 */
package app.interceptor

import java.util.concurrent.ConcurrentHashMap

object TagStore {
    private val states = ConcurrentHashMap<String, Boolean>()

    fun tagStates(): Map<String, Boolean> = states

    fun setTagState(tag: String, active: Boolean) { states[tag] = active }
}
