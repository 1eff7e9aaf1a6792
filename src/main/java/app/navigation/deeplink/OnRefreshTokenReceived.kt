package app.navigation.deeplink

/** A new refresh token arrived: the user signs in again. */
internal object OnRefreshTokenReceived : MainEvent
