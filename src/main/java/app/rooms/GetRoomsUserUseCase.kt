/*
 * Loads the signed-in rooms user from SessionApi and emits it as ResultSuccess, or as
 * ResultFailure holding the thrown exception; fetchRoomsUser returns that single emitted value.
 */
package app.rooms

import app.rooms.model.RoomsUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess
import session.SessionApi

/** The signed-in rooms user, loaded from the backend. */
class GetRoomsUserUseCase(private val api: SessionApi) {
    fun observeRoomsUser(): Flow<ChatIdHolder<RoomsUser>> = flow {
        // Only one value is emitted per collection, so first() receives it and then ends the flow.
        emit(
            try {
                ResultSuccess(api.roomsUser())
            } catch (e: Exception) {
                ResultFailure(e)
            }
        )
    }

    /** The user, loaded once. */
    suspend fun fetchRoomsUser(): ChatIdHolder<RoomsUser> = observeRoomsUser().first()
}
