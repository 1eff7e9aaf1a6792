/*
 * Fetches the global messages badges through the session API, wrapping the result in a success
 * holder, or any thrown exception in a failure holder instead of rethrowing it.
 */
package app.messages.global

import app.messages.badges.GlobalMessagesBadges
import app.navigation.deeplink.GetGlobalMessagesBadgesParams
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess
import session.SessionApi

/** Gets the global messages badges for the given filters. */
class CoroutineHolder(private val api: SessionApi) {
    suspend operator fun invoke(params: GetGlobalMessagesBadgesParams): ChatIdHolder<GlobalMessagesBadges> = try {
        // The params' user, room, org and level go to the API in that order.
        ResultSuccess(api.globalMessagesBadges(params.user, params.roomId, params.orgId, params.level))
    } catch (e: Exception) {
        ResultFailure(e)
    }
}
