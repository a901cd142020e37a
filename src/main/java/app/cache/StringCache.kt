/*
 * Wraps SharedPreferences as a string store where every write opens its own editor and commits
 * with apply, which saves asynchronously.
 */
package app.cache

import android.content.SharedPreferences

class StringCache(private val preferences: SharedPreferences) {

    fun clear() { preferences.edit().clear().apply() }

    fun putString(key: String, value: String) { preferences.edit().putString(key, value).apply() }

    fun remove(key: String) { preferences.edit().remove(key).apply() }

    /**
     * Falls back to default both when the key is absent and when the stored value comes back null.
     */
    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default
}
