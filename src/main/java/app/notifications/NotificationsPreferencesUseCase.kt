package app.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import session.SessionApi

/** The user's notification preferences: which announcements and messages reach them by push or by email. */
data class NotificationsPreferences(
    val isShowPushAnnouncements: Boolean,
    val isShowPushMessages: Boolean,
    val isShowEmailMessages: Boolean,
)

/** The preferences on the backend: loaded when first needed, and again as each save returns them. */
class NotificationsPreferencesDataSource(private val api: SessionApi) {
    private val saved = MutableStateFlow<NotificationsPreferences?>(null)

    /** The preferences and each change to them; none while they can't be loaded. */
    fun observePreferences(): Flow<NotificationsPreferences> = saved.filterNotNull().onStart { runCatching { load() } }

    suspend fun load(): NotificationsPreferences = saved.value ?: api.notificationPreferences().also { saved.value = it }

    suspend fun save(preferences: NotificationsPreferences) {
        saved.value = api.saveNotificationPreferences(preferences)
    }
}

class NotificationsPreferencesRepository(val dataSource: NotificationsPreferencesDataSource) {
    /** Saves the preferences changed by [change]; the flow fails where the backend refuses them. */
    fun save(change: NotificationsPreferences.() -> NotificationsPreferences): Flow<Unit> = flow {
        emit(dataSource.save(dataSource.load().change()))
    }
}

class NotificationsPreferencesUseCase(val repository: NotificationsPreferencesRepository) {
    fun savePushAnnouncements(enabled: Boolean) = repository.save { copy(isShowPushAnnouncements = enabled) }

    fun saveEmailMessages(enabled: Boolean) = repository.save { copy(isShowEmailMessages = enabled) }

    fun savePushMessages(enabled: Boolean) = repository.save { copy(isShowPushMessages = enabled) }
}
