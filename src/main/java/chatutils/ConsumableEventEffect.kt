package chatutils

import androidx.compose.runtime.Composable
import de.palm.composestateevents.EventEffect
import events.CloseAction

/** Runs [action] once [event] is raised, then reports it consumed ([onConsumed]): compose-state-events' EventEffect. */
@Composable
fun ConsumableEventEffect(event: CloseAction, onConsumed: () -> Unit, action: suspend () -> Unit) {
    EventEffect(event, onConsumed, action)
}
