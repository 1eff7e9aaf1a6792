package app.rooms

import session.SessionRepository

/** Starts the user's rooms session: loads it again from the backend (after the terms are accepted). */
class InitRoomsUseCase(private val sessionRepository: SessionRepository) {
    suspend operator fun invoke() = sessionRepository.load()
}
