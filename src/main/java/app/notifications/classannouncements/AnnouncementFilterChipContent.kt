/*
 * Supplies the text shown inside an announcement's filter chips as a RowScope composable lambda,
 * bound to one AnnouncementUI and a fixed variant. Every branch follows the same path: skip if
 * Compose allows, otherwise format a string resource with one argument taken from the
 * announcement, then draw it. All three branches use the palette's text colour from the
 * localColors composition local and TypographyDefaults.displayStyle. Only the formatted argument
 * differs: the class name, the first ward's first name, or a count of the remaining wards.
 */
@file:OptIn(InternalComposeApi::class)

package app.notifications.classannouncements

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.chat.ui2.ActionTarget
import app.ui.factories.ColorPalette
import app.ui.factories.AppPalette as PostContentKt
import app.ui.factories.SyntheticsTestResult
import ui.typography.TypographyDefaults
import com.branelor.notification.center.ui.models.AnnouncementUI

// Variant 0 shows the class name, 1 the first ward's name, any other the number of remaining wards.
internal class AnnouncementFilterChipContent(
    private val announcement: AnnouncementUI,
    private val variant: Int,
) : (RowScope, Composer, Int) -> Unit {

    /**
     * The RowScope receiver is unused; the chip's layout comes from its caller.
     */
    override fun invoke(FilterChipScope: RowScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val composer2 = composer
                // This is the inverse of the skip test. The text is drawn unless bits 0 and 4 of
                // changed read exactly 16 while the composer is skipping.
                if ((changed and 0x11) != 16 || !composer2.skipping) {
                    val composer3 = composer

                    // The class name goes through the category_fmt format resource rather than
                    // being shown raw.
                    SyntheticsTestResult.text(
                        ActionTarget.formattedString(
                            R.string.category_fmt,
                            arrayOf<Any>(announcement.className),
                            composer3
                        ),
                        null,
                        (composer3.consume(
                            PostContentKt.localColors
                        ) as ColorPalette).textColor(),
                        kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(11),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TypographyDefaults.displayStyle,
                        composer3,
                        3072,
                        0,
                        65522
                    )
                } else {
                    // When skipping, the composer jumps past this group and leaves the previously
                    // drawn text in place.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer5 = composer
                if ((changed and 0x11) != 16 || !composer5.skipping) {
                    val composer6 = composer
                    // Using firstOrNull means an announcement with no wards formats an empty name
                    // instead of throwing.
                    val wardsLimitedTo = announcement.wards.firstOrNull()
                    SyntheticsTestResult.text(
                        ActionTarget.formattedString(
                            R.string.ward_name_fmt,
                            arrayOf<Any>(wardsLimitedTo?.firstName ?: ""),
                            composer6
                        ),
                        null,
                        (composer6.consume(
                            PostContentKt.localColors
                        ) as ColorPalette).textColor(),
                        kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(11),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TypographyDefaults.displayStyle,
                        composer6,
                        3072,
                        0,
                        65522
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer8 = composer
                if ((changed and 0x11) != 16 || !composer8.skipping) {
                    val composer9 = composer

                    // The argument is the number of wards beyond the first, passed as a string.
                    // For example, an announcement with 3 wards formats "2", which pairs with the
                    // variant-1 chip that names the first ward.
                    SyntheticsTestResult.text(
                        ActionTarget.formattedString(
                            2132017949,
                            arrayOf<Any>((announcement.wards.size - 1).toString()),
                            composer9
                        ),
                        null,
                        (composer9.consume(
                            PostContentKt.localColors
                        ) as ColorPalette).textColor(),
                        kotlin.reflect.jvm.internal.impl.resolve.scopes.w_2.n(11),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TypographyDefaults.displayStyle,
                        composer9,
                        3072,
                        0,
                        65522
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
