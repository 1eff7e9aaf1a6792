// Stand-in for compose-state-events' EventEffect (the library is not served by Maven Central): the state event is
// the project's events.CloseAction; once it is raised (FreeProduct) the action runs, then the event is consumed.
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
