/*
 * Builds the text label for a selection action button inside a composable. The label comes from a
 * resource formatted with the number of selected items in `owner`. Its colour is
 * `Palette.inactive` while nothing is selected, and otherwise a colour read from the composition.
 */
package app.chat.thread

import androidx.compose.runtime.Composer

import theme.Palette

class ActionButtonContent(val owner: ActionButtonOwner, val kind0: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as G.H0_2
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // The body is skipped only when bit 0x1 of `flags` is clear, bit 0x10 is set, and the
        // composer allows skipping.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = hl.u0_2.M(2132017297, arrayOf<Any?>(owner.selectedItems.size), composer)
            val textStyle = (composer.consume(U.K2_2.b) as U.J2_2).i
            // Both branches open a replaceable group, with a different key per `kind0`, so the
            // `endReplaceableGroup` below always has a matching start.
            when (kind0) {
                0 -> composer.startReplaceableGroup(-1048348852)
                else -> composer.startReplaceableGroup(-2008000473)
            }
            // An empty selection greys the label out; any selected item switches it to the colour
            // from the composition.
            val contentColor = if (owner.selectedItems.isEmpty()) Palette.inactive else (composer.consume(U.h0_2.a) as U.f0_2).h()
            composer.endReplaceableGroup()
            U.I2_2.b(
                text, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                textStyle, composer, 0, 0, 65530
            )
        }
        return Unit
    }
}
