/*
 * Checks that MediaPermissionObserver, on ON_RESUME, reports which media permissions the app
 * holds. The report goes both to its callback and into the produce-state scope it was given.
 * Robolectric's shadow application grants audio and user-selected visual media, and the expected
 * report is the single combined value for audio with partial visual access.
 */
package app.attachments

import android.app.Application
import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.permissions.WebId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Hosted by its test: nothing in the build observes the media permissions yet (its collector is out). */
@RunWith(RobolectricTestRunner::class)
class MediaPermissionObserverTest {
    /**
     * A minimal ProduceStateScope whose value is a plain field. Its coroutine scope runs on
     * Dispatchers.Unconfined, so anything launched runs at once on the test thread. awaitDispose
     * fails because nothing here disposes the scope.
     */
    private class State : ProduceStateScope<Any?>, CoroutineScope by CoroutineScope(Dispatchers.Unconfined) {
        override var value: Any? = null
        override suspend fun awaitDispose(onDispose: () -> Unit): Nothing = error("not disposed here")
        override fun component1() = value
        override fun component2(): (Any?) -> Unit = { value = it }
    }

    @Test
    fun onResumeItReportsTheAudioAndVisualMediaThatTheAppMayRead() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        val reported = mutableListOf<Any?>()
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread checks, so the test can send lifecycle events
            // from its own thread.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val state = State()
        owner.lifecycle.addObserver(MediaPermissionObserver(state, app, { reported.add(it) }, 0))
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertEquals(listOf<Any?>(WebId.AUDIO_AND_PARTIAL_VISUAL), reported)
        assertEquals(WebId.AUDIO_AND_PARTIAL_VISUAL, state.value)
    }
}
