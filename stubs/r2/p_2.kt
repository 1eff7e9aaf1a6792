// Stand-in for a minified class of merged helpers that decompiled code calls: i() a hash step of generated
// hashCode()s, j() the end of a remember group and the start of the next one (its remembered value), x() the
// compound key hash update of a layout node, w() the exhaustive when's failure (its group started and ended, the
// exception to throw).
package r2

import androidx.compose.runtime.Composer

object p_2 {
    /** (hash + flag's hash) * multiplier. */
    @JvmStatic
    fun i(flag: Boolean, hash: Int, multiplier: Int): Int = (hash + flag.hashCode()) * multiplier

    /** Ends the current replace group, starts the group [key] and gives its remembered value (e0.j_2.a when unset). */
    @JvmStatic
    fun j(key: Int, composer: Composer, isNode: Boolean): Any? {
        val minified = e0.o_2.of(composer)
        minified.p(isNode)
        minified.Z(key)
        return minified.L()
    }

    /** Remembers the compound key hash and applies it to the node (SetCompositeKeyHash). */
    @JvmStatic
    fun x(hash: Int, composer: Composer, value: Int, block: Any) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, block as Any?.(Int) -> Unit)
    }

    /** Starts and ends the replace group [key] and gives the exception of a when that matched no branch. */
    @JvmStatic
    fun w(key: Int, composer: Composer, isNode: Boolean): Throwable {
        val minified = e0.o_2.of(composer)
        minified.Z(key)
        minified.p(isNode)
        return NoWhenBranchMatchedException()
    }
}
