/*
 * Converts values to and from JSON strings through one Gson instance, which is default-constructed
 * unless one is passed in.
 */
package app.cache

import com.google.gson.Gson

class StringConverter(private val gson: Gson = Gson()) {

    fun serialize(value: Any?): String? = gson.toJson(value)

    fun <T> deserialize(string: String, classOfT: Class<T>): T? = gson.fromJson(string, classOfT)
}
