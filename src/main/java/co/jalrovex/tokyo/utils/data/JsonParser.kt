package co.jalrovex.tokyo.utils.data

import java.lang.reflect.Type

/**
 * Converts values to and from JSON text; malformed JSON gives null rather than an error.
 */
interface JsonParser {
    fun <T> toJson(value: T): String

    fun <T> fromJson(json: String?, clazz: Class<T>): T?

    fun <T> fromJson(json: String?, type: Type): T?
}
