package app.channels

/** A channel asked for, as its row in a list of requests shows it: its name. */
data class ChannelRequest(val name: String)
