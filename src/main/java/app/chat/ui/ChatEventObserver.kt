/*
 * Reacts to lifecycle events with one of five behaviours picked by `selector`, and casts `target`
 * and `state` to whatever that behaviour needs. Selector 0, and any value not listed, runs a
 * callback when the event equals `target`. Selector 1 advances a status tracker, 2 marks a
 * navigator transition complete for a back-stack entry, and 3 registers a back callback when the
 * host is created.
 */
package app.chat.ui

import activity.BackAwareActivity
import activity.BackDispatcher
import android.util.Log
import android.window.OnBackInvokedDispatcher
import compat.BackInvokerCompat
import flow.ValueFlow
import fragments.FragmentScreenNavigator
import lifecycle.EventObserver
import lifecycle.LifecycleEvent
import lifecycle.LifecycleHost
import navigation.BackStackEntry
import navigation.NavigatorBase
import runtime.StateHolder
import status.Idle
import status.StatusTracker

/**
 * Observer that runs a body for a matching lifecycle event; [selector] picks the body.
 */
class ChatEventObserver(
    val selector: Int,
    val target: Any?,
    val state: Any?,
) : EventObserver {

    /**
     * The casts run only when an event arrives, so a `target` or `state` of the wrong type for the
     * selector throws ClassCastException then, not at construction.
     */
    override fun onStateChanged(owner: LifecycleHost, event: LifecycleEvent) {
        when (selector) {
            0 -> {
                // `target` is the one event this observer waits for; every other event is ignored.
                if (event == target as LifecycleEvent) (state as () -> Unit).invoke()
            }

            1 -> {
                if (event == target as LifecycleEvent) {
                    val entry = state as StatusTracker
                    // In the Idle state nothing happens; otherwise the next value from
                    // `computeNext()` is written into the tracker's own `state`.
                    if (entry.loadState() != Idle) {
                        val e = entry.computeNext()
                        entry.state.value = e
                    }
                }
            }

            2 -> {
                val navigator: NavigatorBase = target as FragmentScreenNavigator
                val entry = state as BackStackEntry
                // On resume the entry is completed only while it is still in the in-flight list,
                // so a resume with no pending transition does nothing.
                if (event == LifecycleEvent.ON_RESUME &&
                    ((navigator.transitions().progress.inFlight as ValueFlow<*>).value as List<*>).contains(entry)
                ) {
                    // The log line is written only when the navigator's logging switch is on;
                    // completion happens either way.
                    if (FragmentScreenNavigator.isLoggingEnabled()) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $entry due to fragment $owner view lifecycle reaching RESUMED",
                        )
                    }
                    navigator.transitions().markComplete(entry)
                }
                // Destroy completes the entry without checking the in-flight list, so an entry
                // torn down before it ever resumed is still completed.
                if (event == LifecycleEvent.ON_DESTROY) {
                    if (FragmentScreenNavigator.isLoggingEnabled()) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $entry due to fragment $owner view lifecycle reaching DESTROYED",
                        )
                    }
                    navigator.transitions().markComplete(entry)
                }
            }

            3 -> {
                if (event == LifecycleEvent.ON_CREATE) {
                    // The dispatcher comes from the activity held in `state` and is stored on the
                    // holder before its callback is registered.
                    val dispatcher: OnBackInvokedDispatcher = BackInvokerCompat.dispatcherOf(state as BackAwareActivity)
                    val holder = target as BackDispatcher
                    holder.dispatcher = dispatcher
                    holder.register(holder.callback)
                }
            }

            else -> {
                // The lambda is read from the StateHolder when the event fires, so the latest
                // value stored there is the one that runs.
                if (event == target as LifecycleEvent) {
                    ((state as StateHolder<*>).value as () -> Unit).invoke()
                }
            }
        }
    }
}
