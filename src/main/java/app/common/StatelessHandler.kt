package app.common

import kotlin.coroutines.Continuation

/** A handler that changes no state (kind 5, retry: the list retries its own failed page). */
class StatelessHandler(arity: Int, private val kind: Int, continuation: Continuation<Unit>?) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) = Unit
}
