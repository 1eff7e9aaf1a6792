package app.util

import remote.SchoolRecordDto

/** The schools' notification groups, as the backend lists them ([session.SessionApi.notificationGroups]). */
data class NotificationGroups(val groups: List<SchoolRecordDto>)

/** The notification device that the backend made for this installation (what creating it gives back). */
data class ErrorDetails(val id: String)
