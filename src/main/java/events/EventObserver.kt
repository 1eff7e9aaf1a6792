package events

import androidx.lifecycle.Observer
import app.messages.common.Event

/** Observes [Event]s and hands each one's content to [onEvent] once. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}
