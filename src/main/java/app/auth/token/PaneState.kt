package app.auth.token

import auth.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Gets the signed-in user's refresh token (null when no user is signed in). */
class PaneState(private val authRepository: AuthRepository) {
    fun load(): Flow<String?> = flow { emit(authRepository.refreshToken()) }
}
