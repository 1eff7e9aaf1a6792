package app.calendar.ui

/** An agenda row: the entry's times and its day as shown ([dayOfWeek] "Tue", [month] "Dec", [day] "15"). */
data class AgendaItem(
    val id: Long,
    val startsAt: String,
    val endsAt: String?,
    val includesTime: Boolean,
    val dayOfWeek: String,
    val month: String,
    val day: String,
)
