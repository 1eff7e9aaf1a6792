package app.favourites

import model.SchoolItem
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess
import session.SessionApi

/** The schools whose news the user subscribes to ([schoolIds]), as the rooms API takes them. */
data class SchoolSubscriptions(val schoolIds: List<Long>)

/** Saves the schools the user subscribes to (My subscriptions); the others are unsubscribed. */
class SetSchoolFavouriteUseCase(private val api: SessionApi) {
    suspend fun setSchoolFavourite(schools: List<SchoolItem>): ChatIdHolder<Unit> = try {
        api.saveSchoolSubscriptions(SchoolSubscriptions(schools.map { it.id }))
        ResultSuccess(Unit)
    } catch (e: Exception) {
        ResultFailure(e)
    }
}
