// Stand-ins for compose-state-events' EventEffect under a made-up package, in the form that decompiled code calls
// (the composer last): ConsumeSideEffect for an event without content (events.CloseAction), ConsumeEffect for one
// with content; each hands on to the EventEffect stand-in (de.palm.composestateevents).
package app.chatui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import de.palm.composestateevents.EventEffect
import de.palm.composestateevents.StateEventWithContent
import events.CloseAction

fun ConsumeSideEffect(event: CloseAction, onConsumed: () -> Unit, action: Function1<*, *>, composer: Composer) {
    @Suppress("UNCHECKED_CAST")
    val effect: @Composable () -> Unit = { EventEffect(event, onConsumed, action as suspend () -> Unit) }
    // A composable lambda runs as a Function2 of the composer and its change flags.
    @Suppress("UNCHECKED_CAST")
    (effect as (Composer, Int) -> Unit)(composer, 0)
}

fun <T> ConsumeEffect(event: StateEventWithContent<T>, onConsumed: () -> Unit, action: Function2<*, *, *>, composer: Composer) {
    @Suppress("UNCHECKED_CAST")
    val effect: @Composable () -> Unit = { EventEffect(event, onConsumed, action as suspend (T) -> Unit) }
    // A composable lambda runs as a Function2 of the composer and its change flags.
    @Suppress("UNCHECKED_CAST")
    (effect as (Composer, Int) -> Unit)(composer, 0)
}
