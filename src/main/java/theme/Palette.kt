package theme

import androidx.compose.ui.graphics.Color

/** The app's named colours of text, controls and destructive actions. */
object Palette {
    val TextPrimary = Color(0xFF1C1C1C)
    val TextSecondary = Color(0xFF6B6B6B)
    /** A switch's track when off, and a disabled control's content. */
    val Neutral = Color(0xFFBDBDBD)
    /** A disabled control's container. */
    val Muted = Color(0xFFEDEDED)
    /** A destructive action, its content and its container. */
    val Danger = Color(0xFFC62828)
    val OnDanger = Color.White
    val DangerContainer = Color(0xFFFDECEC)
}
