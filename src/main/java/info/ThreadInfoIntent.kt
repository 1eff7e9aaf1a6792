package info

/** The legacy thread info page's one intent: show the thread [subscriptionId] (its cid). */
data class ThreadInfoIntent(val subscriptionId: String)
