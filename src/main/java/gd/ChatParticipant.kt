package gd

/** The participant that Td's StaffSectionViewedTracker is handed: the organization whose staff section was viewed. */
class ChatParticipant(val organizationId: Long)
