package app.messages.events

/** The thread's name and member count, as MemberCountActionRunner hands them on. */
class MemberCountLabel(val name: String, val memberCount: Int)

class MemberCountSummary(val name: String, val memberCount: Int)
