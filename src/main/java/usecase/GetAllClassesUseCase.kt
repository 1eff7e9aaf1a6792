package usecase

import app.classes.ClassesRepository
import app.wards.WardInfo
import domain.ClassRoom
import model.ChatSession
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess
import session.SessionApi

/**
 * The user's classes from the backend: a guardian's by ward, another user's own under no (null) ward. The current
 * ward's classes (or the first ward's, or the user's own) become the classes that the [repository] keeps.
 */
class GetAllClassesUseCase(private val api: SessionApi, private val repository: ClassesRepository) {
    suspend operator fun invoke(user: ChatSession, wards: List<WardInfo>): ChatIdHolder<Map<WardInfo?, List<ClassRoom>>> =
        try {
            val classes: Map<WardInfo?, List<ClassRoom>> =
                if (user.isRoomsUserGuardian()) buildMap { wards.forEach { put(it, api.classes(it.id)) } } else mapOf(null to api.classes(null))
            val current = classes.entries.firstOrNull { it.key?.id == repository.currentWardId() } ?: classes.entries.firstOrNull()
            repository.setClasses(current?.value.orEmpty())
            ResultSuccess(classes)
        } catch (e: Exception) {
            ResultFailure(e)
        }
}
