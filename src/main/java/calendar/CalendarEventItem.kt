package calendar

/** An events filter (a calendar of the school) that the events page can show alone, by its [id]. */
data class CalendarEventItem(val id: Long)
