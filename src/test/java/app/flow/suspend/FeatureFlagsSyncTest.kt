/*
 * Checks that when the remote flag call fails, FeatureFlagsSync.syncFlags returns Loading and
 * leaves the local flag cache exactly as it was.
 */
package app.flow.suspend

import datastate.Loading
import kotlinx.coroutines.runBlocking
import localflags.LocalFlagsStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteflags.RemoteFlagsSource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionApi

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsSyncTest {
    @Test
    fun aFailedFlagCallLeavesTheLocalFlagsAsTheyWere() = runBlocking {
        // Nothing listens on port 9 (discard): the call fails.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").addConverterFactory(GsonConverterFactory.create()).build()
            .create(SessionApi::class.java)
        // One flag is cached beforehand, so any overwrite or clearing by the failed sync would
        // change the map compared below.
        val local = LocalFlagsStore().apply { cache["forms_enabled"] = false }
        // Loading, not an error value, is what syncFlags returns for a failed call.
        assertEquals(Loading, FeatureFlagsSync(local, RemoteFlagsSource(api)).syncFlags(1))
        assertEquals(mapOf("forms_enabled" to false), local.cache)
    }
}
