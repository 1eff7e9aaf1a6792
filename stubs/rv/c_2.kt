// Stand-in for okio's internal path helpers under their minified name: d reads a buffer's text as a Path (toPath).
package rv

import okio.Path
import okio.Path.Companion.toPath

object c_2 {
    @JvmStatic
    fun d(buffer: qv.i_2, normalize: Boolean): Path = buffer.buffer.readUtf8().toPath(normalize)
}
