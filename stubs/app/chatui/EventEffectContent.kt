// Stand-in for compose-state-events' EventEffect (as de/palm/composestateevents) on the thread-info screen's one-shot
// states: a click event (ClickedState) runs its handler, a value event (VisibleState) runs its handler with the value;
// then the event is consumed. The handlers are the decompiled suspend lambdas (Function1/Function2 with the
// continuation last, under its minified type Os.c_2).
package app.chatui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.state.ClickedState
import app.ui.state.VisibleState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
@Composable
fun ClickEventEffect(event: Any?, onConsumed: Function0<*>, handler: Function1<*, *>) {
    LaunchedEffect(event) {
        if (event === ClickedState) {
            suspendCoroutineUninterceptedOrReturn<Any?> { (handler as Function1<Any?, Any?>).invoke(Os.c_2.of(it)) }
            onConsumed()
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun ValueEventEffect(event: Any?, onConsumed: Function0<*>, handler: Function2<*, *, *>) {
    LaunchedEffect(event) {
        if (event is VisibleState) {
            suspendCoroutineUninterceptedOrReturn<Any?> { (handler as Function2<Any?, Any?, Any?>).invoke(event.value, Os.c_2.of(it)) }
            onConsumed()
        }
    }
}
