package app.subscriptions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.RemoteConfig
import session.SessionApi

/** The user's subscriptions (the features enabled for them), as the backend's remote configuration gives them. */
class GetSubscriptionsUseCase(private val api: SessionApi) {
    operator fun invoke(): Flow<RemoteConfig> = flow { emit(api.remoteConfig()) }
}
