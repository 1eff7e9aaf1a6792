/*
 * Packs several content lambdas into one class: variant picks which body runs, and tabIndex feeds
 * it as a tab position index in some branches and as a count in others. Variants 0 and 3 and the
 * default branch read p3 as changed flags, using the same early exit as BadgeIconContent. Variants
 * 1, 2 and 4 ignore p3 and have no early exit. Variants 2 and 4 read p1 as indicator data, either
 * an indicator scope or a tab position list.
 */
package app.navigation.deeplink

import app.R
import app.ui.badge.BadgeCountContent
import app.ui.theme.ChatSpacing
import app.ui.theme.LocalChatSpacing

internal class TabBadgeContent(private val tabIndex: Int, private val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as e0.k_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as e0.o_2).A()) {
                    composer.T()
                } else if (et.L_2.Y(tabIndex)) {
                    x6.e_2.a(
                        androidx.compose.foundation.layout.a_2.p(
                            r0.p_2.b,
                            0.0f,
                            8.0f,
                            8.0f,
                            0.0f,
                            9
                        ),
                        0L,
                        0L,
                        composer,
                        6,
                        14
                    )
                }
            }
            1 -> {
                val composer = p2 as e0.k_2
                // The badge appears only for a positive tabIndex; zero or a negative value draws
                // nothing.
                if (tabIndex > 0) {
                    // The badge color is badgeColor from the ChatSpacing read through
                    // LocalChatSpacing, and BadgeCountContent(tabIndex, 0) is wrapped as its inner
                    // content.
                    a0.t3_2.a(
                        null,
                        O.g_2.a(16),
                        ((composer as e0.o_2).j(LocalChatSpacing) as ChatSpacing).badgeColor,
                        y0.q_2.e,
                        0.0f,
                        0.0f,
                        null,
                        m0.c_2.d(
                            -1044439859,
                            BadgeCountContent(
                                tabIndex,
                                0
                            ),
                            composer
                        ),
                        composer,
                        12585984,
                        113
                    )
                }
            }
            2 -> {
                // p1 must be the indicator scope here. Its tab positions and tabIndex build the
                // indicator modifier.
                val indicatorScope = p1 as a0.H3_2
                val composer = p2 as e0.k_2
                // The modifier starts from tabIndicatorOffset(tabIndex) inside the scope, then
                // passes through c_2.f with 1.0f before reaching D3_2.
                a0.D3_2.a.a(
                    androidx.compose.foundation.layout.c_2.f(with(indicatorScope) {
                        r0.p_2.b.tabIndicatorOffset(tabIndex)
                    }, 1.0f),
                    0.0f,
                    0L,
                    composer,
                    0
                )
            }
            3 -> {
                val composer = p2 as e0.k_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as e0.o_2).A()) {
                    composer.T()
                } else {
                    val composer3 = composer as e0.o_2
                    composer3.Z(1465876168)
                    // Counts above 99 show the tabs_message_badge_max_number string instead of
                    // digits: 150 shows that string, while 99 shows "99".
                    val badgeText = if (tabIndex > 99) {
                        hl.u0_2.N(
                            composer3,
                            R.string.tabs_message_badge_max_number
                        )
                    } else {
                        tabIndex.toString()
                    }
                    composer3.p(false)
                    // The text style comes from the value read through K2_2.b, and the text color
                    // from the value read through h0_2.a.
                    val style = (composer3.j(U.K2_2.b) as U.J2_2).l
                    U.I2_2.b(
                        badgeText,
                        null,
                        (composer3.j(U.h0_2.a) as U.f0_2).j(),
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
                        style,
                        composer3,
                        0,
                        0,
                        65530
                    )
                }
            }
            4 -> {
                val tabPositions = p1 as List<*>
                val composer = p2 as e0.k_2
                // p1 must be the tab position list and tabIndex a valid index into it; an
                // out-of-range index throws IndexOutOfBoundsException, and a wrong element type
                // throws ClassCastException.
                val currentTabPosition = tabPositions[tabIndex] as x6.l0_2
                // Uses the Material TabRowDefaults.tabIndicatorOffset for that position, unlike
                // variant 2, which goes through the indicator scope.
                x6.m_2.a.c(
                    with(androidx.compose.material.TabRowDefaults) {
                        r0.p_2.b.tabIndicatorOffset(currentTabPosition)
                    },
                    0.0f,
                    0L,
                    composer,
                    3072,
                    6
                )
            }
            else -> {
                // Any variant outside 0 to 4 lands here and renders the same capped count text as
                // variant 3; only the constant given to Z differs.
                val composer = p2 as e0.k_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as e0.o_2).A()) {
                    composer.T()
                } else {
                    val composer3 = composer as e0.o_2
                    composer3.Z(-1865941991)
                    // Same cap as variant 3: 100 gives the max number string, while 42 gives "42".
                    val badgeText = if (tabIndex > 99) {
                        hl.u0_2.N(
                            composer3,
                            R.string.tabs_message_badge_max_number
                        )
                    } else {
                        tabIndex.toString()
                    }
                    composer3.p(false)
                    val style = (composer3.j(U.K2_2.b) as U.J2_2).l
                    U.I2_2.b(
                        badgeText,
                        null,
                        (composer3.j(U.h0_2.a) as U.f0_2).j(),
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
                        style,
                        composer3,
                        0,
                        0,
                        65530
                    )
                }
            }
        }
        // Every variant returns Unit, so invoke never yields a value to its caller.
        return Unit
    }
}
