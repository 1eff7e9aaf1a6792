// Stand-in for compose-state-events' EventEffect (the library is not served by Maven Central): the state event is
// the project's events.CloseAction; once it is raised (FreeProduct) the action runs, then the event is consumed. An
// event with content (StateEventWithContent) runs its action with the content once it is triggered.
package de.palm.composestateevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import events.CloseAction
import events.FreeProduct

@Composable
fun EventEffect(event: CloseAction, onConsumed: () -> Unit, action: suspend () -> Unit) {
    LaunchedEffect(event) {
        if (event == FreeProduct) {
            action()
            onConsumed()
        }
    }
}

/** A one-shot event that carries a value: triggered with its content, or consumed. */
sealed interface StateEventWithContent<out T>

class StateEventWithContentTriggered<T>(val content: T) : StateEventWithContent<T>

object StateEventWithContentConsumed : StateEventWithContent<Nothing>

@Composable
fun <T> EventEffect(event: StateEventWithContent<T>, onConsumed: () -> Unit, action: suspend (T) -> Unit) {
    LaunchedEffect(event) {
        if (event is StateEventWithContentTriggered<T>) {
            action(event.content)
            onConsumed()
        }
    }
}
