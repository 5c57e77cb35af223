package common

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object JsonUtils {
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    /** null for null, malformed JSON, or JSON that lacks a field the class needs. */
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = try {
        json?.let { moshi.adapter(clazz).fromJson(it) }
    } catch (e: Exception) {
        null
    }

    fun toJson(value: Any): String = moshi.adapter(value.javaClass).toJson(value)
}
