// Stand-in for a minified helper that decompiled composables call: k() is a string resource read in its own replace
// group (startReplaceGroup(key), stringResource(id), the group's end).
package L4

import androidx.compose.runtime.Composer

object r_2 {
    @JvmStatic
    fun k(composer: e0.o_2, key: Int, id: Int, resources: Composer, isNode: Boolean): String {
        composer.Z(key)
        val text = hl.u0_2.N(resources, id)
        composer.p(isNode)
        return text
    }
}
