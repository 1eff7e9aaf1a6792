/*
 * Tests how RumEventWriter reports trouble with the SDK's "rum" feature through Android logging,
 * as captured by Robolectric's ShadowLog. Each writer gets an SdkCore named "sdk" with a given
 * feature map. logged() keeps only the tags starting with "sdk/" and renders each as the tag plus
 * its log level, so each assertion shows which of user, telemetry and maintainer was logged to, at
 * what level, and in what order.
 */
package app.rum.events

import android.util.Log
import app.rum.model.RumEvent
import app.rum.writer.EventType
import app.rum.writer.RumDataWriter
import app.sdk.SdkCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RumEventWriterTest {

    private fun writer(features: Map<String, Any>) =
        RumEventWriter(SdkCore("sdk", features), RumDataWriter(), EventType.DEFAULT) {}

    /**
     * ShadowLog keeps every log of the current test, so later calls return the earlier entries as
     * well.
     */
    private fun logged() = ShadowLog.getLogs().filter { it.tag.startsWith("sdk/") }.map { "${it.tag} ${it.type}" }

    @Test
    fun aFailingRumFeatureIsLoggedForTheUserAndTelemetry() {
        val failure = IllegalStateException("disk full")
        // The feature is a Runnable that throws. Observing it logs an error to the user and then
        // to telemetry, and the last entry's message carries the exception text.
        writer(mapOf("rum" to Runnable { throw failure })).observeRumFeature()
        assertEquals(listOf("sdk/USER ${Log.ERROR}", "sdk/TELEMETRY ${Log.ERROR}"), logged())
        assertTrue(ShadowLog.getLogs().last().msg.contains("disk full"))
    }

    @Test
    fun noRumFeatureLogsNothingAndAnErrorWithoutExceptionOnlyReachesTheUser() {
        val rumWriter = writer(emptyMap())
        rumWriter.observeRumFeature()
        assertEquals(emptyList<String>(), logged())
        // An error with no exception adds a single user-level error, and nothing goes to
        // telemetry.
        rumWriter.logError(null)
        assertEquals(listOf("sdk/USER ${Log.ERROR}"), logged())
    }

    @Test
    fun aRumEventFeatureWarnsMaintainersOfTheDefaultMapper() {
        // When the feature is a RumEvent, a maintainer warning follows the user error.
        writer(mapOf("rum" to RumEvent())).logError(null)
        assertEquals(listOf("sdk/USER ${Log.ERROR}", "sdk/MAINTAINER ${Log.WARN}"), logged())
    }
}
