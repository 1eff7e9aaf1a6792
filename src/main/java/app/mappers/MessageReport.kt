/*
 * Holds one message report's id, statuses, reporter, timestamps and report type.
 */
package app.mappers

data class MessageReport(

    val id: Int,

    val status: ReportStatus,

    val reporterId: String,

    val reportedAt: String,

    val updatedAt: String,

    val messageStatus: MessageStatus,

    val reportType: ReportType
)
