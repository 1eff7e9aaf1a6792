// Stand-in for Compose animation-core's AnimationVector under its minified name: its indexed value (a) and its size (b)
// are internal to animation-core, so this one holds its values itself, for the vectorized spring (T4.g_2).
package z

class t_2(@JvmField val values: FloatArray) {
    fun a(index: Int): Float = values[index]

    fun b(): Int = values.size
}
