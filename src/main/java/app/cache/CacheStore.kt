/*
 * Key-based cache contract: write, typed read, remove and clear.
 */
package app.cache

interface CacheStore {

    fun clear()
    fun <T> write(key: String, value: T?)
    fun remove(key: String)
    fun <T> read(key: String, classOfT: Class<T>): T?

}
