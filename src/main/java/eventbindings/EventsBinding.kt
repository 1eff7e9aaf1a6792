package eventbindings

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.calendar.ui.CalendarView
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView

/**
 * View binding of the events page layout (`calendar_fragment`): the root, the calendar, the filter chip, the
 * no-events image, the compose header, the events list in its swipe-to-refresh, and the close warning.
 */
class EventsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val calendarView: CalendarView,
    @JvmField val chip: Chip,
    @JvmField val noEventsImage: ImageView,
    @JvmField val composeView: ComposeView,
    @JvmField val rvEventsList: RecyclerView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val closeWarning: MaterialTextView,
)
