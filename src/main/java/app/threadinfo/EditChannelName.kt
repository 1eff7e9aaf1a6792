package app.threadinfo

/**
 * Thread-info event carrying a channel name as its only payload.
 */
data class EditChannelName(val channelName: String) : ThreadInfoEvent()
