// Stand-in for Ktor's StringValuesBuilderImpl under its minified name: the real one, with `K` (appendAll) and `A_3`
// (its values map).
package Bj

import io.ktor.util.StringValuesBuilderImpl

open class G0_2(caseInsensitiveName: Boolean, size: Int) : StringValuesBuilderImpl(caseInsensitiveName, size) {
    fun K(name: String, values: Iterable<String>) = appendAll(name, values)

    val A_3: Map<String, List<String>>
        get() = values
}
