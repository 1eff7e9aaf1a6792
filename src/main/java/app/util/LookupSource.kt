package app.util

import session.SessionApi

/** Why a group subscription change failed: the device is not registered for notifications ([NOT_FOUND]), or any other cause. */
enum class LookupStatus { NOT_FOUND, FAILED }

/** The outcome of a group subscription change. */
sealed class LookupResult

object LookupSuccess : LookupResult()

data class LookupFailure(val reason: LookupStatus) : LookupResult()

/** Subscribes this device to a notification group, or unsubscribes it, at the backend. */
class LookupSource(private val api: SessionApi) {
    suspend fun lookup(groupId: Long, subscribe: Boolean): LookupResult = try {
        val response = if (subscribe) api.subscribe(groupId) else api.unsubscribe(groupId)
        when {
            response.isSuccessful -> LookupSuccess
            response.code() == 404 -> LookupFailure(LookupStatus.NOT_FOUND)
            else -> LookupFailure(LookupStatus.FAILED)
        }
    } catch (e: Exception) {
        LookupFailure(LookupStatus.FAILED)
    }
}
