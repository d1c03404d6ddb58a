package com.draroro.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** The parsed object, or null when the text is not JSON of that shape. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? =
        try {
            gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            null
        }
}
