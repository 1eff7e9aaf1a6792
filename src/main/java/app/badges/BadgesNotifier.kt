package app.badges

import app.util.flow.wrapFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import session.SessionApi

/** The user's badge counts as the backend gives them. */
data class Badges(val unreadCount: Int)

/** Tells the screens of the user's badge counts: each collection loads them from the backend. */
class BadgesNotifier(private val source: SessionApi, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    val badgesUpdates: Flow<Badges> = flow { emit(source.badges()) }.flowOn(dispatcher).wrapFlow()
}
