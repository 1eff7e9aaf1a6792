/*
 * Tests HomeFragment hosted over the main screen, with school 7 stored as the default school and
 * LocalBackend serving its data. openHomePage seeds one announcement and returns both the scenario
 * and the fragment. The tests read the fragment's feedViewModel and binding directly and poll
 * them, because loading finishes asynchronously. The second test also checks the toolbar subtitle,
 * the stored load time and the events image. It then runs the permission launcher, replays a
 * denial through the activity and expects a refusal counter in the app preferences.
 */
package com.branelor.media.home.ui

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.openOverMainScreen
import backend.LocalBackend
import com.branelor.app.main.activity.MainActivity
import defaults.GetDefaultSchoolIdUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The media home page of the default school 7, over the main screen (nothing in the app leads to it). */
    private fun openHomePage(): Pair<ActivityScenario<MainActivity>, HomeFragment> {
        LocalBackend.start()
        // This announcement's content is the text the first test reads back from postList.
        LocalBackend.announcements(7).add(
            LocalBackend.Announcement("h1", "Math 7", "Field trip on Friday", "Ada", "Lee", emptyList(), "2026-12-01T08:00:00Z"),
        )
        val fragment = HomeFragment()
        // The lambda stores 7 under GetDefaultSchoolIdUseCase.KEY through the preferences getter
        // below, using commit so the write is synchronous.
        val scenario = compose.openOverMainScreen(fragment) { preferences.edit().putLong(GetDefaultSchoolIdUseCase.KEY, 7L).commit() }
        // The fragment is returned alongside the scenario because the tests inspect its view model
        // and binding.
        return scenario to fragment
    }

    @Test
    fun theSchoolsHomeFeedLoadsIntoThePage() {
        val fragment = openHomePage().second
        // A non-null postList means the first load has been delivered.
        waitUntil("home feed loaded") { fragment.feedViewModel.postList.value != null }
        // single() also fails if more than one post arrived, so the feed must hold exactly the
        // seeded announcement.
        assertEquals("Field trip on Friday", fragment.feedViewModel.postList.value!!.single().content)
        val binding = fragment.binding!!
        waitUntil("slider shown") { binding.slider.visibility == View.VISIBLE }
        // Once loaded, the refresh spinner must be off and the embedded permission view gone.
        assertEquals(false, binding.swipeRefresh.isRefreshing)
        assertEquals(View.GONE, binding.embeddedPermission.visibility)
    }

    /** The school's name is the toolbar's subtitle and starts the load, whose time is kept; with no events their image is off; a refused notification request is counted. */
    @Test
    fun theToolbarShowsTheSchoolAndARefusalIsCounted() {
        // The school list is seeded under the guardian key before openHomePage starts the backend.
        LocalBackend.schools("guardian").add(LocalBackend.School(7, "Lincoln High"))
        val (scenario, fragment) = openHomePage()
        val binding = fragment.binding!!
        waitUntil("subtitle shown") { binding.toolbar.subtitle?.toString() == "Lincoln High" }
        waitUntil("home feed loaded") { fragment.feedViewModel.postList.value != null }
        // getLong falls back to 0 when the key is absent, so any positive value shows that a load
        // time was written.
        waitUntil("load time kept") { preferences.getLong("home_last_saved", 0L) > 0L }
        assertEquals(false, binding.firstImage.isEnabled)
        assertEquals("No upcoming events", binding.firstImage.contentDescription)
        scenario.onActivity { activity ->
            fragment.permissionLaunchers.launch(activity)
            // Robolectric shows no permission dialog; the shadow keeps the last request, whose
            // code and permissions are replayed with a denial on the next line.
            val request = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        // The counter defaults to 0, so a value of 1 means this single denial was counted once.
        waitUntil("refusal counted") { preferences.getInt("permission_deny_count", 0) == 1 }
    }

    /**
     * A getter, so every use reads the private preferences file named app afresh; both the setup
     * lambda and the assertions go through it.
     */
    private val preferences get() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
}
