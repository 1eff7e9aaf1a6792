package forwarders

import androidx.core.content.ContextCompat
import calendar.CalendarEventItem
import com.branelor.media.events.ui.EventsFragment
import eventbindings.EventsBinding

/** A callback whose work is selected by [kind]; [target] and [extra] are the values it works on. */
class ClassUpdateForwarder(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            14 -> {
                // The events page's filter: the list shows the chosen filter's events (all with none), and the chip
                // is coloured by whether one is chosen.
                val item = input as CalendarEventItem?
                val fragment = target as EventsFragment
                val factory = fragment.viewModel.dataSourceFactory
                val id = item?.id
                if (id != factory.filterId) {
                    factory.filterId = id
                    factory.pagingSource?.invalidate()
                }
                val background = if (item == null) 2131099714 else 2131099710
                val text = if (item == null) 2131100464 else 2131100468
                val chip = (extra as EventsBinding).chip
                chip.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), text))
                chip.setCloseIconTint(ContextCompat.getColorStateList(fragment.requireContext(), text))
                chip.setChipBackgroundColor(ContextCompat.getColorStateList(fragment.requireContext(), background))
            }
        }
        return Unit
    }
}
