/*
 * Composes the content for a stream image, where the painter from state.a() decides between a
 * placeholder filling the width and the painted image sized by its aspect ratio. Each branch
 * starts with Z and its own integer key and ends with p(false).
 */
package app.callbacks

import kotlin.jvm.functions.Function4

/**
 * Image content for a stream image: a placeholder while no painter is available, otherwise the image
 * at its intrinsic aspect ratio.
 */
class StreamImageContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        p1 as G.x_2
        val state = p2 as Y4.g_2
        val composer = p3 as e0.k_2
        (p4 as Number).toInt()
        val painter = state.a()
        val modifier = r0.p_2.b
        if (painter == null) {
            val comp = (composer as e0.o_2)
            comp.Z(1051672572)
            ih.c_2.j(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), comp, 6)
            comp.p(false)
        } else {
            val comp = (composer as e0.o_2)
            comp.Z(1051817652)
            val size = painter.h()
            // The ratio is d(size) divided by b(size) of the painter's size: values of 400 and 200
            // give 2.0, which the aspect-ratio modifier applies to the full-width image.
            val ratio = x0.f_2.d(size) / x0.f_2.b(size)
            H0.c_2.i(painter, null,
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), ratio, false),
                null, N0.j_2.c, 0.0f, null, comp, 24624, 104)
            comp.p(false)
        }
        return Unit
    }
}
