/*
 * A zero-argument callback that returns source.c() for index 0 and the source itself for any other
 * index.
 */
package app.util2

import kotlin.jvm.internal.Lambda
import app.util2.s_2

class StyleLambda(
    @JvmField val source: s_2,
    @JvmField val index: Int,
) : Lambda<Any?>(0),
    Zs.a_2<Any?> {
    override fun invoke(): Any? =
        when (index) {
            0 -> source.c()
            else -> source
        }
}
