package clicks

import android.view.View
import androidx.fragment.app.Fragment
import com.branelor.media.events.ui.EventsFragment
import forwarders.ClassUpdateForwarder

/** A click on a view of the page [fragment]; [kind] is what the click does (6: the events page's filter chip). */
class FragmentClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The filter chip shows all the events again (no filter chosen).
            6 -> {
                val events = fragment as EventsFragment
                events.binding?.let { ClassUpdateForwarder(14, events, it).invoke(null) }
            }
        }
    }
}
