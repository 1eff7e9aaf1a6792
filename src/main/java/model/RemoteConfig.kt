package model

/** Remote configuration of the start: which startup checks run. */
data class RemoteConfig(
    val sessionCheck: StartupCheck,
    val languageCheck: StartupCheck
)

data class StartupCheck(val enabled: Boolean)
