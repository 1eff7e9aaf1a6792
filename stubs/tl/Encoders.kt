// Stand-ins for Firebase's JSON data encoder under its minified names (firebase-encoders-json, not served here): d_2 is
// the encoder (a the object encoders, b the value encoders, c the fallback encoder, d whether nulls are left out), e_2
// the context that writes one value (h) as JSON to a writer (b, a JsonWriter) and finishes it (j). Maps, lists,
// arrays, strings, numbers and booleans are written as JSON; any other value as its text.
package tl

import android.util.JsonWriter
import java.io.Writer

class d_2(
    @JvmField val a: Map<Class<*>, Any>,
    @JvmField val b: Map<Class<*>, Any>,
    @JvmField val c: Any?,
    @JvmField val d: Boolean,
)

class e_2(writer: Writer, objectEncoders: Map<Class<*>, Any>, valueEncoders: Map<Class<*>, Any>, fallback: Any?, private val ignoreNulls: Boolean) {
    @JvmField val b = JsonWriter(writer)

    fun h(value: Any?): e_2 {
        when (value) {
            null -> b.nullValue()
            is String -> b.value(value)
            is Boolean -> b.value(value)
            is Number -> b.value(value)
            is Map<*, *> -> {
                b.beginObject()
                for ((key, item) in value) if (item != null || !ignoreNulls) b.name(key.toString()).also { h(item) }
                b.endObject()
            }
            is Iterable<*> -> b.beginArray().also { value.forEach { h(it) } }.endArray()
            is Array<*> -> h(value.asList())
            is IntArray -> h(value.asList())
            is LongArray -> h(value.asList())
            else -> b.value(value.toString())
        }
        return this
    }

    fun j() {
        b.flush()
    }
}
