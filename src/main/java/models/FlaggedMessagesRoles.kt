package models

/** Whether students and guardians see flagged messages. */
data class FlaggedMessagesRoles(val student: Boolean, val guardian: Boolean)
