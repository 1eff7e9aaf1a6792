package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The chat theme's values that the tab badges read: [badgeColor] is the badge's background. */
class ChatSpacing(val badgeColor: Color = Color.Red)

/** The chat theme of the composition; nothing provides another, so the badges take the default. */
val LocalChatSpacing = staticCompositionLocalOf { ChatSpacing() }
