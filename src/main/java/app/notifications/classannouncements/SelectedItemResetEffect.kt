package app.notifications.classannouncements

import app.sync.SyncSource
import kotlin.Unit

internal suspend fun SelectedItemResetEffect(
    action: (ClassAnnouncementsEvent) -> Unit,
    SyncSource: SyncSource
) {
    // The selection is cleared first, and only then is the sync source hidden.
    action(
        OnSelectedItem(null)
    )
    SyncSource.hide()
}
