// Stand-in for okio's Buffer under its minified name: v1 (writeUtf8) writes into the real buffer it holds.
package qv

import okio.Buffer

class i_2 {
    val buffer = Buffer()

    /** writeUtf8 */
    fun v1(string: String): i_2 {
        buffer.writeUtf8(string)
        return this
    }
}
