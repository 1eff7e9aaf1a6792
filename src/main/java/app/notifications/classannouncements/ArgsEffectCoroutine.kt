package app.notifications.classannouncements

import app.sync.SyncSource

/**
 * Only shows the sync source. SelectedItemResetEffect hides it again.
 */
internal suspend fun ArgsEffectCoroutine(SyncSource: SyncSource) {
    SyncSource.show()
}
