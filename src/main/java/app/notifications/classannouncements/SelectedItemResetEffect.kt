/*
 * Clears the selection with OnSelectedItem(null), then suspends while the bottom sheet state
 * animates the sheet hidden. The clear is sent before the hide begins.
 */
package app.notifications.classannouncements

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as SyncSource
import kotlin.Unit

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SelectedItemResetEffect(
    action: (ClassAnnouncementsEvent) -> Unit,
    SyncSource: SyncSource
) {
    action(
        OnSelectedItem(null)
    )
    SyncSource.hide()
}
