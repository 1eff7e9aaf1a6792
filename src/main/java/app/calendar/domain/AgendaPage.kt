package app.calendar.domain

import java.util.Date

/** A page of the agenda: its [items] and how many pages there are. */
data class AgendaPage(val items: List<Item>, val totalPages: Int) {
    /** An agenda entry: its times as given, whether it [includesTime] (is not all day) and its start [date]. */
    data class Item(val id: Long, val startsAt: String, val endsAt: String?, val includesTime: Boolean, val date: Date)
}
