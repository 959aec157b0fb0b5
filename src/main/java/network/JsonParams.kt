package network

import com.google.gson.Gson
import com.google.gson.JsonObject

/** Request bodies for the JSON (@Body) server methods, built from key-value pairs. */
object JsonParams {
    private val gson = Gson()

    @JvmStatic
    fun of(vararg params: Pair<String, Any?>): JsonObject {
        val json = JsonObject()
        for ((key, value) in params) {
            json.add(key, gson.toJsonTree(value))
        }
        return json
    }
}
