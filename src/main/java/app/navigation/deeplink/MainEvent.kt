package app.navigation.deeplink

/** An event that the main screen sends to [MainViewModel]. */
interface MainEvent
