/*
 * Supplies the text content for two announcement-screen slots as a reusable composable lambda
 * object: a "mark all read" label and a padded section header. The constructor's variant picks the
 * branch once, so each instance always draws the same text. Each branch first checks whether
 * Compose may skip the call. If it may not, the branch resolves a string resource and the current
 * typography from the composition, then hands both to SyntheticsTestResult.text.
 */
@file:OptIn(InternalComposeApi::class)

package app.notifications.classannouncements

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui2.ActionTarget
import app.ui.factories.AppTypography
import app.ui.factories.SyntheticsTestResult
import app.ui.factories.TypographyScheme

// Variant 0 is a TextButton label, any other a lazy list item header.
internal class AnnouncementButtonContent(private val variant: Int) : (Any, Composer, Int) -> Unit {

    /**
     * Callers share these two prebuilt instances, so no new lambda object is created for each
     * composition.
     */
    companion object {
        val TEXT_INSTANCE =
            AnnouncementButtonContent(0)

        val ITEM_INSTANCE =
            AnnouncementButtonContent(1)
    }

    /**
     * The scope argument is ignored; only the composer and the change flags drive the output.
     */
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int
    ) {
        // Only 0 selects the label; 1, or any other value, falls through to the header branch.
        when (variant) {
            0 -> {
                val composer2 = composer
                // The call is skipped only when the composer reports skipping and bits 0 and 4 of
                // changed read exactly 16 (bit 4 set, bit 0 clear). Any other combination redraws
                // the text.
                if ((changed and 0x11) == 16 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    // The string is resolved through the composer on each draw, so it follows the
                    // composition's current resources.
                    val str = ActionTarget.string(
                        composer,
                        R.string.action_mark_all_read
                    )
                    val composer4 = composer
                    // The style comes from the AppTypography.localTypography composition local.
                    // The cast fails with ClassCastException if that local holds something other
                    // than a TypographyScheme.
                    SyntheticsTestResult.text(
                        str,
                        null,
                        0L,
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
                        (composer4.consume(AppTypography.localTypography) as TypographyScheme).buttonStyle,
                        composer4,
                        0,
                        0,
                        65534
                    )
                }
            }

            else -> {
                val composer5 = composer
                if ((changed and 0x11) == 16 && composer5.skipping) {
                    composer5.skipToGroupEnd()
                } else {
                    val str2 = ActionTarget.string(
                        composer,
                        R.string.empty_state_see_all_announcements
                    )
                    val composer7 = composer
                    // The header uses titleStyle, where the label above uses buttonStyle, and it
                    // is the only branch that passes a modifier: 16dp horizontal and 32dp vertical
                    // padding.
                    val style = (composer7.consume(AppTypography.localTypography) as TypographyScheme).titleStyle
                    SyntheticsTestResult.text(
                        str2,
                        Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
                        0L,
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
                        composer7,
                        48,
                        0,
                        65532
                    )
                }
            }
        }
    }
}
