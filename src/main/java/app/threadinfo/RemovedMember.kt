package app.threadinfo

/**
 * Thread-info event carrying a member name as its only payload.
 */
data class RemovedMember(val memberName: String) : ThreadInfoEvent()
