/*
 * Suspends while collecting the flow, passing each emitted value to the given callback until the
 * flow completes.
 */
package app.viewmodel

import kotlinx.coroutines.flow.Flow

suspend fun ViewModelCollectCoroutine(
    flow: Flow<Any?>,
    value: PageHint,
) {
    flow.collect { value.invoke(it); }
}
