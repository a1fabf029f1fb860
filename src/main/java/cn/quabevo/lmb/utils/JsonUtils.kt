/*
 * One shared Gson serves all calls; reading catches every exception and returns null or an empty
 * list instead.
 */
package cn.quabevo.lmb.utils

import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Gson in one place: the session parts kept in SPUtils and the JSON fields of requests.
 * Text that isn't JSON of the asked type reads as null (an empty list for lists).
 */
object JsonUtils {
    private val gson = Gson()

    fun toJson(any: Any?): String {
        // Null gives the text "null".
        return gson.toJson(any)
    }

    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    fun <T> fromJsonList(json: String?, clazz: Class<T>): List<T> {
        if (json.isNullOrEmpty()) return ArrayList()
        return try {
            val list = ArrayList<T>()
            // Each element is read with clazz on its own, since List<T> loses T at runtime; one
            // bad element empties the whole result.
            JsonParser.parseString(json).asJsonArray.forEach {
                list.add(gson.fromJson(it, clazz))
            }
            list
        } catch (e: Exception) {
            ArrayList()
        }
    }
}
