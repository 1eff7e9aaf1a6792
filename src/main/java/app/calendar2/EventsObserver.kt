package app.calendar2

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [function]; [kind] is the merged role (0: the events page's). */
class EventsObserver(val kind: Int, private val function: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
