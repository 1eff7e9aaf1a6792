package app.preferences

import app.participants.ChatParticipant

/**
 * School event carrying the user's schools that were received (My subscriptions).
 */
data class SchoolListReceived2(val schools: List<ChatParticipant>):SchoolEvent

/** The stored default school's [schoolId] has been read (My subscriptions). */
data class DefaultSchoolRequested(val schoolId: Long) : SchoolEvent
