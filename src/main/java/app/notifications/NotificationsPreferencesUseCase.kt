package app.notifications

import app.mappers.toPreferenceModel
import app.mappers.toUpdateRequestBody
import com.branelor.auth.provider.data.remote.retrofit.models.NotificationPreferenceDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import models.NotificationChannel
import models.NotificationPreference
import models.NotificationService
import session.SessionApi

/** The user's notification preferences: for each service, how it reaches them on each channel. */
data class NotificationSettings(val preferences: Map<NotificationService, Map<NotificationChannel, NotificationPreference>>) {
    val isShowPushAnnouncements: Boolean get() = enabled(NotificationService.ANNOUNCEMENTS, NotificationChannel.PUSH)
    val isShowPushMessages: Boolean get() = enabled(NotificationService.MESSAGES, NotificationChannel.PUSH)
    val isShowEmailMessages: Boolean get() = enabled(NotificationService.MESSAGES, NotificationChannel.EMAIL)

    private fun enabled(service: NotificationService, channel: NotificationChannel) = preferences[service]?.get(channel)?.enabled == true
}

/** The preferences on the backend: loaded when first needed, and again as each save returns them. */
class NotificationsPreferencesDataSource(private val api: SessionApi) {
    private val saved = MutableStateFlow<NotificationSettings?>(null)

    /** The preferences and each change to them; none while they can't be loaded. */
    fun observePreferences(): Flow<NotificationSettings> = saved.filterNotNull().onStart { runCatching { load() } }

    suspend fun load(): NotificationSettings = saved.value ?: settings(api.notificationPreferences()).also { saved.value = it }

    suspend fun save(preference: NotificationPreference) {
        saved.value = settings(api.saveNotificationPreferences(preference.toUpdateRequestBody(preference.schedule)))
    }

    private fun settings(preferences: List<NotificationPreferenceDTO>) = NotificationSettings(
        preferences.map { it.toPreferenceModel() }.groupBy { it.service }.mapValues { (_, list) -> list.associateBy { it.channel } },
    )
}

class NotificationsPreferencesRepository(val dataSource: NotificationsPreferencesDataSource) {
    /** Saves the preference of [service] on [channel], changed by [change]; the flow fails where the backend refuses it. */
    fun save(service: NotificationService, channel: NotificationChannel, change: NotificationPreference.() -> NotificationPreference): Flow<Unit> = flow {
        val current = dataSource.load().preferences[service]?.get(channel) ?: NotificationPreference(service, channel, false, null)
        emit(dataSource.save(current.change()))
    }
}

class NotificationsPreferencesUseCase(val repository: NotificationsPreferencesRepository) {
    fun savePushAnnouncements(enabled: Boolean) =
        repository.save(NotificationService.ANNOUNCEMENTS, NotificationChannel.PUSH) { copy(enabled = enabled) }

    fun saveEmailMessages(enabled: Boolean) = repository.save(NotificationService.MESSAGES, NotificationChannel.EMAIL) { copy(enabled = enabled) }

    fun savePushMessages(enabled: Boolean) = repository.save(NotificationService.MESSAGES, NotificationChannel.PUSH) { copy(enabled = enabled) }

    /** Saves [preference] as it is (its schedule too); throws where the backend refuses it. */
    suspend fun execute(preference: NotificationPreference) = repository.dataSource.save(preference)
}
