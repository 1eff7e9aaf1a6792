package wards

import app.classes.ClassesRepository
import app.wards.WardInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import session.SessionApi

/** The guardian's current ward (the one kept on the device, else the first), none for a user who has no wards. */
class GetCurrentWardUseCase(private val api: SessionApi, private val repository: ClassesRepository) {
    operator fun invoke(): Flow<WardInfo?> = flow {
        val wards = runCatching { api.wards() }.getOrDefault(emptyList())
        emit(wards.find { it.id == repository.currentWardId() } ?: wards.firstOrNull())
    }
}
