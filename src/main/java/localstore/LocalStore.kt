/*
 * Helpers that read and write string-keyed maps in the app's local store. Each access to
 * localStore builds a new store over the same preferences file.
 */
package localstore

import android.content.Context
import app.cache.StringCache
import app.cache.StringCacheStore
import app.cache.StringConverter
import com.blankj.utilcode.util.Utils

/** The app's local store: values kept as JSON in its shared preferences. */
val localStore: StringCacheStore
    get() = StringCacheStore(
        StringCache(Utils.getApp().getSharedPreferences("local_store", Context.MODE_PRIVATE)),
        StringConverter(),
    )

/**
 * Reads the value as a raw HashMap, then casts it without checking the value types.
 */
@Suppress("UNCHECKED_CAST")
fun getLocalMapData(key: String): MutableMap<String, Any?>? =
    localStore.read(key, HashMap::class.java) as MutableMap<String, Any?>?

fun saveLocalMapData(key: String, map: Map<String, Any?>) { localStore.write(key, map) }
