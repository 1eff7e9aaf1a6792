/*
 * Builds CancelActivity directly with Robolectric from an intent shaped by each test, running only
 * create. It then inspects the activity's auth manager state and the next activity it started.
 * With the cancelled flag and a Class redirect, the state becomes AuthCancelledState and
 * MainActivity starts with only FLAG_ACTIVITY_CLEAR_TOP. With no flag and a String redirect,
 * neither happens.
 */
package com.branelor.media.settings.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import auth.AuthCancelledState
import com.branelor.app.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CancelActivityTest {
    private fun start(configure: Intent.() -> Unit): CancelActivity {
        // configure runs with the intent as receiver, so each test adds its own extras.
        val intent = Intent(ApplicationProvider.getApplicationContext(), CancelActivity::class.java).apply(configure)
        // Only create is run, so everything asserted must have happened during onCreate.
        return Robolectric.buildActivity(CancelActivity::class.java, intent).create().get()
    }

    @Test
    fun cancelledSignInSetsTheStateAndRedirects() {
        val activity = start {
            putExtra("io.fusionauth.mobilesdk.cancelled", true)
            // The redirect extra is a Class object, stored as a Serializable.
            putExtra("com.branelor.auth.EXTRA_CANCELLED_REDIRECT", MainActivity::class.java)
        }
        assertEquals(AuthCancelledState, activity.authManager.state.value)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Comparing the whole flags value means no flag other than FLAG_ACTIVITY_CLEAR_TOP may be
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
    }

    @Test
    fun withoutTheFlagTheStateStaysAndOnlyAClassRedirects() {
        // A String redirect in place of a Class, and no cancelled extra at all.
        val activity = start { putExtra("com.branelor.auth.EXTRA_CANCELLED_REDIRECT", "MainActivity") }
        assertNull(activity.authManager.state.value)
        // Robolectric returns null here when nothing was started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
