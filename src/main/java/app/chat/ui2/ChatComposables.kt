package app.chat.ui2

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The app's composables that the decompiled lists call with their composer. */
object ChatComposables {
    /** The line between two class announcements. */
    @JvmStatic
    fun ClassAnnouncementItemDivider(modifier: Modifier?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { HorizontalDivider(modifier ?: Modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
