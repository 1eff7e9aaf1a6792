// Stand-in for Ktor's URL codecs (io.ktor.http.CodecsKt) under their minified name: `d` is decodeURLQueryComponent
// with its default mask (bit 0 start, bit 1 end, bit 2 plusIsSpace, bit 3 charset; a plusIsSpace that is given is true).
package ps

import io.ktor.http.decodeURLQueryComponent

object a_2 {
    @JvmStatic
    fun d(start: Int, end: Int, mask: Int, text: String): String = text.decodeURLQueryComponent(
        if (mask and 1 != 0) 0 else start,
        if (mask and 2 != 0) text.length else end,
        mask and 4 == 0,
    )
}
