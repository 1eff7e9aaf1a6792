/*
 * Shows the calendar's paged agenda items in a recycler, one TextView per item. Items are diffed
 * by id, and a tap tells the view model which event was selected.
 */
package app.calendar2

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ui.AgendaItem
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The events list of [recycler]: one row per event (its day, and its times unless it is all day); a tap selects it. */
class EventsAdapter(private val viewModel: CalendarViewModel, recycler: RecyclerView) :
    PagingDataAdapter<AgendaItem, EventsAdapter.Holder>(SameEvent) {

    init {
        // The adapter gives the recycler its vertical list layout itself when it is created.
        recycler.layoutManager = LinearLayoutManager(recycler.context)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * These paddings are raw pixels, not dp.
         */
        text.setPadding(32, 24, 32, 24)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position) ?: return
        val day = "${item.dayOfWeek}, ${item.month} ${item.day}"
        // For an item whose instants fall at 14:00 and 15:30 local time, the row reads "Tue, Dec
        // 15  14:00 - 15:30". Without endsAt the " - " part is dropped, and all-day items show
        // only the day.
        holder.text.text = if (item.includesTime) "$day  ${time(item.startsAt)}${item.endsAt?.let { " - " + time(it) }.orEmpty()}" else day
        holder.text.setOnClickListener { viewModel.selectEvent(item.id) }
    }

    /** The time of day of an ISO instant, in the device's time zone. */
    private fun time(instant: String): String =
        Instant.parse(instant).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))

    object SameEvent : DiffUtil.ItemCallback<AgendaItem>() {
        override fun areItemsTheSame(oldItem: AgendaItem, newItem: AgendaItem) = oldItem.id == newItem.id

        // Data class equality compares every field, so any change to an item's times or day
        // rebinds its row.
        override fun areContentsTheSame(oldItem: AgendaItem, newItem: AgendaItem) = oldItem == newItem
    }
}
