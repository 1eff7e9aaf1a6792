package app.usecases

import app.calendar2.BaseSubscriptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import session.SessionApi

/** The user's school subscriptions with their close schedules; null when they can't be loaded. */
class GetSubscriptionsUseCase(private val api: SessionApi) {
    fun execute(): Flow<List<BaseSubscriptions.Subscription>?> = flow { emit(runCatching { api.subscriptions() }.getOrNull()) }
}
