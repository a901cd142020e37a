package app.interceptor

import java.util.concurrent.ConcurrentHashMap

/**
 * Whether each cancel tag is active; a tag with no state has not been sent yet.
 */
object TagStore {
    private val states = ConcurrentHashMap<String, Boolean>()

    fun tagStates(): Map<String, Boolean> = states

    fun setTagState(tag: String, active: Boolean) {
        states[tag] = active
    }
}
