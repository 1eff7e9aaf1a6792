package app.badges

import app.util.flow.wrapFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import session.SessionApi

/** The user's badge counts as the backend gives them. */
data class Badges(val unreadCount: Int)

/**
 * Tells the screens of the user's badge counts as they change: each collection loads them from the backend, and again
 * every [intervalMs] (the plain replacement for the badges socket that pushes them).
 */
class BadgesNotifier(
    private val source: SessionApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val intervalMs: Long = 2_000,
) {
    val badgesUpdates: Flow<Badges> = flow {
        while (true) {
            emit(source.badges())
            delay(intervalMs)
        }
    }.flowOn(dispatcher).wrapFlow()

    /** The badge counts as a list (the class switcher's), and the unread count as it changes. */
    val badges: Flow<List<Badges>> get() = badgesUpdates.map { listOf(it) }
    val updates: Flow<Int> get() = badgesUpdates.map { it.unreadCount }.distinctUntilChanged()
}
