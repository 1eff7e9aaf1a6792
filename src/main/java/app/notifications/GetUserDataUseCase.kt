package app.notifications

import app.chat.channels.ChatRepository
import app.messages.remote.ChatAudienceApi
import app.results.Outcome
import app.user.UserRole
import com.branelor.global.messages.provider.repository.remote.api.models.BranelorUserMetadataDTO
import com.branelor.global.messages.ui.models.BranelorUserUI

/**
 * Loads data about chat users for the thread screens: a user's profile, from the chat audience of the user's school
 * ([clientId]) on [audienceApi].
 */
class GetUserDataUseCase(
    val chatRepository: ChatRepository,
    private val audienceApi: ChatAudienceApi? = null,
    private val clientId: suspend () -> Int = { 0 },
) {
    private var scheduleApi: app.messages.remote.NotificationScheduleApi? = null

    /** The members' notification schedules' use case (the message thread's), on [scheduleApi]. */
    constructor(chatRepository: ChatRepository, scheduleApi: app.messages.remote.NotificationScheduleApi) : this(chatRepository) {
        this.scheduleApi = scheduleApi
    }

    /** The notification schedules of the users [userIds] ([app.messages.remote.NotificationScheduleApi]). */
    suspend fun execute(userIds: List<String>): Outcome<List<*>> = try {
        val response = scheduleApi!!.getNotificationSchedules(userIds)
        Outcome(response.body()?.data.takeIf { response.isSuccessful }, if (response.isSuccessful) null else Exception(response.message()))
    } catch (e: Exception) {
        Outcome(null, e)
    }

    /** The user [userId] with their family and the rooms shared with them; no data when the load fails. */
    suspend fun getUserMetadata(userId: String): Outcome<BranelorUserUI> = try {
        val response = audienceApi!!.getAudienceMetadata(clientId(), userId)
        Outcome(response.body()?.takeIf { response.isSuccessful }?.toUserUI(), if (response.isSuccessful) null else Exception(response.message()))
    } catch (e: Exception) {
        Outcome(null, e)
    }

    private fun BranelorUserMetadataDTO.toUserUI(): BranelorUserUI = BranelorUserUI(
        userId = userId ?: id.orEmpty(),
        fullName = fullName,
        email = email,
        role = UserRole.entries.firstOrNull { it.key.equals(role, ignoreCase = true) },
        avatarUrl = avatarUrl,
        clientIds = clientIds,
        wards = wards?.map { it.toUserUI() },
        guardians = guardians?.map { it.toUserUI() },
        sharedRooms = sharedClasses.orEmpty().mapNotNull { it.className },
    )
}
