package usecase

import app.classes.ClassesRepository
import session.SessionApi

/** Makes the ward's classes, loaded from the backend, the classes that the [repository] keeps (kept as they were when it fails). */
class SetWardClassListUseCase(private val api: SessionApi, private val repository: ClassesRepository) {
    suspend operator fun invoke(wardId: String) {
        runCatching { api.classes(wardId) }.onSuccess(repository::setClasses)
    }
}
