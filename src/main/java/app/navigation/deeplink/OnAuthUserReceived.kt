package app.navigation.deeplink

/** The signed-in user, shown by the main screen as its media. */
internal data class OnAuthUserReceived(val authUser: Initializer) : MainEvent
