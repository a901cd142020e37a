/*
 * Stores arbitrary values as strings by passing them through the converter on write and back
 * through it on read, with an empty string standing for a missing entry.
 */
package app.cache

class StringCacheStore : CacheStore {

    private val stringCache: StringCache
    private val stringConverter: StringConverter

    constructor(stringCache: StringCache, stringConverter: StringConverter) : super() {
        this.stringCache = stringCache
        this.stringConverter = stringConverter
    }

    override fun clear() {
        return this.stringCache.clear()
    }

    override fun <T> write(key: String, value: T?) {
        // A null value deletes the key instead of storing anything.
        if (value == null) return remove(key)
        this.stringCache.putString(key, this.stringConverter.serialize(value) ?: "")
    }

    override fun remove(key: String) {
        this.stringCache.remove(key)
    }

    override fun <T> read(key : String, classOfT : Class<T>) : T? {
        val string = this.stringCache.getString(key, "")
        // Empty strings, including the default for an absent key, read back as null.
        if (string.length > 0) {
            return this.stringConverter.deserialize(string, classOfT)
        } else return null
    }

}
