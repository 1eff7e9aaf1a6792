package app.navigation.deeplink

/** The user picked another class; it becomes the current one. */
internal data class OnCurrentClassSelected(val classDetail: String) : MainEvent
