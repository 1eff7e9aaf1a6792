package account

/** One notification channel's setting: whether it is [enabled]. */
data class ChannelSetting(val enabled: Boolean)
