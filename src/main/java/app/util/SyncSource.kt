package app.util

/**
 * A bottom sheet as the settings' tasks name it (their callers hand them a0.Z2_2, Material 3's SheetState): [sync]
 * brings it up, [close] hides it.
 */
interface SyncSource {
    suspend fun sync()

    suspend fun close()
}
