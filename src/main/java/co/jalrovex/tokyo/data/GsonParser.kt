/*
 * Adapts Gson to the JsonParser interface: it serializes any value to a string and deserializes
 * either by class or by reflected Type. Malformed JSON returns null rather than throwing.
 */
package co.jalrovex.tokyo.data

import co.jalrovex.tokyo.utils.data.JsonParser
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import javax.inject.Inject

internal class GsonParser @Inject constructor(
    private val gson: Gson
) : JsonParser {

    override fun <T> toJson(value: T): String = gson.toJson(value)

    /**
     * Only JsonSyntaxException is caught here; any other exception from Gson still reaches the
     * caller.
     */
    override fun <T> fromJson(json: String?, clazz: Class<T>): T? = try {
        gson.fromJson(json, clazz)
    } catch (e: JsonSyntaxException) {
        null
    }

    override fun <T> fromJson(json: String?, type: Type): T? = try {
        gson.fromJson(json, type)
    } catch (e: JsonSyntaxException) {
        null
    }

}
