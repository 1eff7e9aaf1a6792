/*
 * Draws one text label whose content depends on kind. Kind 0 uses the L4.r_2.k result when
 * Extensions.isSingle reports true for post.relatedItems, and otherwise hl.u0_2.M with the item
 * count as its only argument. Any other kind shows post.label in the chip style at size 11.
 */
package app.attachments.screen

import ext.Extensions
import models.StreamPostUi
import theme.AppTextStyles

/**
 * Label content of the related-items text button (kind 0) and of the filter chip (any other kind).
 */
class AttachmentChipContent(
    private val post: StreamPostUi,
    private val kind: Int,
) : Function3<G.H0_2, e0.k_2, Int, Unit> {

    override fun invoke(scope: G.H0_2, composer: e0.k_2, changed: Int) {
        when (kind) {
            0 -> {
                // Only a mask result of 16 (bit 0x10 set, bit 0x01 clear) can reach the T() path,
                // and only if A() also returns true. For example, changed = 0x12 masks to 16,
                // while 0x13 masks to 17 and the label is always drawn.
                if ((changed and 0x11) == 16 && (composer as e0.o_2).A()) {
                    composer.T()
                } else {
                    val label: String
                    if (Extensions.isSingle(post.relatedItems)) {
                        val impl = composer as e0.o_2
                        label = L4.r_2.k(impl, -224098786, 2132017395, impl, false)
                    } else {
                        val impl = composer as e0.o_2
                        impl.Z(-223976801)
                        // The size of relatedItems is the single element of the argument array, so
                        // three related items pass 3.
                        label = hl.u0_2.M(2132017396, arrayOf<Any?>(post.relatedItems.size), impl)
                        impl.p(false)
                    }
                    U.I2_2.b(
                        label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ((composer as e0.o_2).j(U.K2_2.b) as U.J2_2).j, composer, 0, 0, 65534,
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && (composer as e0.o_2).A()) {
                    composer.T()
                } else {
                    // A null label renders as empty text instead of failing.
                    val label = post.label ?: ""
                    val style = AppTextStyles.chip
                    val fontSize = kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(11)
                    U.I2_2.b(
                        label, null, ((composer as e0.o_2).j(U.h0_2.a) as U.f0_2).h(), fontSize, null, 0L, null,
                        0L, 0, false, 0, 0, null, style, composer, 3072, 0, 65522,
                    )
                }
            }
        }
    }
}
