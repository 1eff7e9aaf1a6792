package chat

import app.chat.channels.ChatRepository
import app.result.Success
import io.getstream.chat.android.models.User
import models.ChatUser
import models.GuardianUser
import models.StaffUser
import models.StudentUser
import results.Result

/**
 * The chat users as the profile sees them: the connected user (their role, email and school from their data) and
 * storing users on the chat service before a thread is made with them.
 */
class ChatUserUseCase(private val chatRepository: ChatRepository) {
    private val client get() = chatRepository.chatClientProvider.get()

    fun getCurrentUser(): ChatUser {
        val user = client.getCurrentUser() ?: User()
        val email = user.extraData["email"] as? String
        val schoolId = user.extraData["school_id"]?.toString().orEmpty()
        return when (user.role) {
            "staff" -> StaffUser(user.id, user.name, user.language, email, schoolId)
            "student" -> StudentUser(user.id, user.name, user.language, email, schoolId)
            else -> GuardianUser(user.id, user.name, user.language, email, schoolId, listOf(schoolId))
        }
    }

    fun upsertUsers(users: List<ChatUser>): Result<Unit> {
        val stored = client.upsertUsers(users.map { User(id = it.id, name = it.fullName.orEmpty(), language = it.language) }).execute()
        return if (stored is Success) Result.Success(Unit) else Result.Failure()
    }
}
