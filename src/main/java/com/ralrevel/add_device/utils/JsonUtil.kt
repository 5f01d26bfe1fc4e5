/*
 * Parses JSON text with Gson; malformed text gives null.
 */
package com.ralrevel.add_device.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object JsonUtil {

    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
