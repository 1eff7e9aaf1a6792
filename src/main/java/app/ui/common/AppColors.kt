package app.ui.common

import androidx.compose.ui.graphics.Color

/** The app's page colours, as the decompiled pages read them (packed colour values). */
object AppColors {
    /** The pages' background. */
    @JvmField
    val background: Long = Color.White.value.toLong()

    /** The brand colour (theme.AppColors.primary), for accents such as an attachment icon's border. */
    val Accent: Color = Color(theme.AppColors.primary.toULong())

    /** The colour of primary text. */
    val PrimaryText: Color = Color(0xFF1F1F1F)

    /** The sender's name above another member's message. */
    val senderName: Color = Color(0xFF5F6368)

    /** The thread info rows' title and the text under it: the primary text's colour and the secondary grey. */
    val textPrimary: Color get() = PrimaryText
    val textSecondary: Color get() = senderName

    /** The tint of an icon drawn on a page (packed), the primary text's colour. */
    @JvmField
    val contentColor: Long = PrimaryText.value.toLong()
}
