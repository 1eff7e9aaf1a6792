package app.navigation.deeplink

import main.MainTab

/** The tab and deep link that a sign-in interrupted, kept to be resumed. */
internal data class MessageOptionType(val interruptedTab: MainTab?, val interruptedDeepLink: String?) : MainEvent
