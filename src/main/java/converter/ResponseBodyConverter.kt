/*
 * Converts a body string to a requested type. GSON returns String requests unparsed and parses
 * anything else with a new Gson.
 */
package converter

import com.google.gson.Gson
import java.lang.reflect.Type

fun interface ResponseBodyConverter {
    fun convert(body: String, type: Type): Any?

    companion object {
        val GSON = ResponseBodyConverter { body, type ->
            if (type == String::class.java) body else Gson().fromJson<Any?>(body, type)
        }
    }
}
