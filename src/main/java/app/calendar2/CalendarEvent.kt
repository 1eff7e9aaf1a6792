package app.calendar2

/** An event of the calendar, by its [id]. */
data class CalendarEvent(val id: Long)
