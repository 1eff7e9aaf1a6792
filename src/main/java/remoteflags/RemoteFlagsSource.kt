package remoteflags

import datastate.DataState
import datastate.Loaded
import datastate.Loading
import session.SessionApi
import java.util.concurrent.ConcurrentHashMap

/**
 * The feature flags of the remote flag service (asked through [api]), by key, as it last reported them (none until it
 * has).
 */
class RemoteFlagsSource(private val api: SessionApi? = null) {
    val flags: MutableMap<String, Boolean> = ConcurrentHashMap()

    /** Every flag that the service gives for the context [id]; Loading while it gives none (no service, or a failed call). */
    suspend fun getFeatureFlagsFromLaunchDarkly(id: Int): DataState<Map<String, Any>> {
        val all = try {
            api?.featureFlags(id) ?: return Loading
        } catch (e: Exception) {
            return Loading
        }
        for ((key, value) in all) if (value is Boolean) flags[key] = value
        return Loaded(all)
    }
}
