package model

/**
 * Remote configuration: which startup checks run, and the user's subscriptions (which features are enabled: feed,
 * rooms, chat, global messages). Features the backend leaves out are disabled.
 */
data class RemoteConfig(
    val sessionCheck: StartupCheck,
    val languageCheck: StartupCheck,
    val feed: StartupCheck? = null,
    val rooms: StartupCheck? = null,
    val chat: StartupCheck? = null,
    val globalMessages: StartupCheck? = null,
) {
    fun isChatEnabled(): Boolean = chat?.enabled == true

    fun isGlobalMessagesEnabled(): Boolean = globalMessages?.enabled == true
}

data class StartupCheck(val enabled: Boolean)
