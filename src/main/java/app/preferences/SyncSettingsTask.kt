/*
 * Runs one sync on the given source as a suspending call.
 */
package app.preferences

import app.util.SyncSource

suspend fun syncSettingsTask(syncUseCase: SyncSource) {
    syncUseCase.sync()
}
