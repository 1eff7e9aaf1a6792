package app.navigation.deeplink

/** The user picked another ward; it becomes the current one. */
internal data class OnCurrentWardSelected(val selectedWard: String) : MainEvent
