package state

/** Where the legacy thread's load stands: [INITIAL] until its messages have come, then [LOADED]. */
enum class LoadState { INITIAL, LOADED }
