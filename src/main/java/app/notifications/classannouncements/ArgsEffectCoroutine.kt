/*
 * Suspends while the given Material 3 bottom sheet state animates the sheet into view.
 */
package app.notifications.classannouncements

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as SyncSource

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun ArgsEffectCoroutine(SyncSource: SyncSource) {
    SyncSource.show()
}
