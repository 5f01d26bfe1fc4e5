/*
 * Turns an object into its JSON text with Gson, for pages that take their arguments as one JSON
 * string.
 */
package json

import com.google.gson.Gson

class JsonHelper {
    companion object {
        private val gson = Gson()

        fun toJson(value: Any?): String = gson.toJson(value)
    }
}
