package app.util

import app.result.Failure
import app.result.LoadResult
import app.result.Success
import session.SessionApi

/** Registers this device for notifications at the backend, so that it can be subscribed to groups. */
class SubscriptionRepository(private val api: SessionApi) {
    /** The created device ([ErrorDetails]) as a success, or a failure. */
    suspend fun fetchResult(): LoadResult = try {
        Success(api.createDevice())
    } catch (e: Exception) {
        Failure()
    }
}
