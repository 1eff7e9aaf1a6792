package app.flow.suspend

import datastate.DataState
import datastate.Loaded
import datastate.Loading
import localflags.LocalFlagsStore
import remoteflags.RemoteFlagsSource

/**
 * Saves into local cache feature flags coming from launch darkly.
 */
class FeatureFlagsSync(
    private val localDataSource: LocalFlagsStore,
    private val remoteDataSource: RemoteFlagsSource
) {

    /**
     * Returns Loading unchanged, or Loaded(Unit) once every remote pair is in the local cache; the
     * flag values themselves are not returned.
     */
    suspend fun syncFlags(id: Int): DataState<*> {
        return when (val response = remoteDataSource.getFeatureFlagsFromLaunchDarkly(id)) {
            // When Loading we don't need to do anything
            is Loading -> response

            is Loaded -> {
                // When Loaded, save every single property into the local flags storage
                val featureFlagsFromRemote = response.data
                // Nothing is removed here, so keys missing from this response keep their earlier
                // cached values.
                for ((key, value) in featureFlagsFromRemote) {
                    // Written straight into the cache, not through setFlag
                    localDataSource.cache.put(key, value)
                }
                Loaded(Unit)
            }
        }
    }
}
