/*
 * Renders one of four fixed pieces of content chosen by variant, so one Function2 class can be
 * passed wherever a content lambda taking a composer and changed flags is expected. Variants 0 and
 * 1 pass the result of gi.V.B to a0.u1_2.a, variant 2 passes a lazily built vector to a0.u1_2.b,
 * and every other variant shows a text line through V3_2.b. The shared instances live in the
 * companion object, so callers reuse them instead of allocating a new one per call.
 */
package app.messages.ui2

import a0.V3_2
import app.ui.common.AppColors
import app.ui.common.TextStylePresets
import app.ui.composables.Composables

class ComposableLambdaHolder(val variant: Int) :
    kotlin.jvm.functions.Function2<e0.k_2, Int, Unit> {
    override fun invoke(composer: e0.k_2, changed: Int) {
        when (variant) {
            0 -> {
                // Every branch starts with the same guard: when the low two bits of changed equal
                // 2 and the composer's A() check passes, only T() runs and nothing is emitted; any
                // other changed value, such as 0, always renders.
                if ((changed and 3) == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                } else {
                    a0.u1_2.a(
                        gi.V.B(2131231041, composer, 0),
                        hl.u0_2.N(composer, 2132017568),
                        null,
                        AppColors.contentColor,
                        composer,
                        3072,
                        4
                    )
                }
            }

            1 -> {
                if ((changed and 3) == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                } else {
                    // Unlike variant 0, no label is passed here and the color is y0.q_2.c instead
                    // of AppColors.contentColor.
                    a0.u1_2.a(
                        gi.V.B(2131231089, composer, 0),
                        null,
                        null,
                        y0.q_2.c,
                        composer,
                        3120,
                        4
                    )
                }

            }

            2 -> {
                if ((changed and 3) == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                } else {
                    // The "Outlined.Add" vector is built once and cached
                    var icon = Composables.addIcon
                    // Built only on first use and then stored in Composables.addIcon, so edits to
                    // the path below take effect only while that cache is empty, and every later
                    // invocation reuses the same vector.
                    if (icon == null) {
                        val builder = D0.e_2("Outlined.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val solidColor = y0.M_2(y0.q_2.b)
                        val pathData = D0.g_2(0)
                        pathData.v(19.0f, 13.0f)
                        pathData.s(-6.0f)
                        pathData.B(6.0f)
                        pathData.s(-2.0f)
                        pathData.B(-6.0f)
                        pathData.r(5.0f)
                        pathData.B(-2.0f)
                        pathData.s(6.0f)
                        pathData.A(5.0f)
                        pathData.s(2.0f)
                        pathData.B(6.0f)
                        pathData.s(6.0f)
                        pathData.B(2.0f)
                        pathData.k()
                        D0.e_2.a(builder, pathData.a, solidColor)
                        icon = builder.b()
                        Composables.addIcon = icon
                    }
                    a0.u1_2.b(
                        icon,
                        hl.u0_2.N(composer, R.string.add_item_title),
                        null,
                        AppColors.contentColor,
                        composer,
                        3072,
                        4
                    )

                }
            }
            else -> {
                // Reached for variant 3 and also for any variant outside 0 to 2, since nothing
                // checks the range.
                if ((changed and 3) == 2 && (composer as e0.o_2).A()) {
                    composer.T()
                } else {
                    V3_2.b(
                        hl.u0_2.N(composer, 2132017556),
                        null,
                        AppColors.disabledColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStylePresets.body,
                        composer,
                        384,
                        1572864,
                        65530
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val FIRST = ComposableLambdaHolder(0)

        @JvmField
        val SECOND = ComposableLambdaHolder(1)

        @JvmField
        val THIRD = ComposableLambdaHolder(2)

        @JvmField
        val FOURTH = ComposableLambdaHolder(3)
    }

}
