package app.mappers

/** A moderation report's status; the code names one: an open report. */
enum class ReportStatus { OPEN }

/** The reported message's status in a [MessageReport]; the code names none of its values. */
enum class MessageStatus

/** The kind of a [MessageReport]; the code names none of its values. */
enum class ReportType
