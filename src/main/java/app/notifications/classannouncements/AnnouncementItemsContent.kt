/*
 * Draws the divider between class-announcement list rows, skipping the call when Compose allows;
 * ChatComposables.ClassAnnouncementItemDivider does the drawing.
 */
package app.notifications.classannouncements

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chat.ui2.ChatComposables

internal object AnnouncementItemsContent : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(LazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val composer2 = composer
        // The check here masks 0x81, not 0x11, and redraws unless the masked bits equal 0x80 while
        // the composer is skipping.
        if ((changed and 0x81) != 0x80 || !composer2.skipping) {
            ChatComposables.ClassAnnouncementItemDivider(null, composer, 0)
        } else {
            composer2.skipToGroupEnd()
        }
    }
}
