package com.branelor.media.home.ui

import android.content.Context
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import defaults.GetDefaultSchoolIdUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The media home page of the default school 7, over the main screen (nothing in the app leads to it). */
    @Test
    fun theSchoolsHomeFeedLoadsIntoThePage() {
        LocalBackend.start()
        LocalBackend.announcements(7).add(
            LocalBackend.Announcement("h1", "Math 7", "Field trip on Friday", "Ada", "Lee", emptyList(), "2026-12-01T08:00:00Z"),
        )
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE).edit()
            .putLong(GetDefaultSchoolIdUseCase.KEY, 7L).commit()
        val fragment = HomeFragment()
        scenario.onActivity { it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }
        waitUntil("home feed loaded") { fragment.feedViewModel.postList.value != null }
        assertEquals("Field trip on Friday", fragment.feedViewModel.postList.value!!.single().content)
        val binding = fragment.binding!!
        waitUntil("slider shown") { binding.slider.visibility == View.VISIBLE }
        assertEquals(false, binding.swipeRefresh.isRefreshing)
        assertEquals(View.GONE, binding.embeddedPermission.visibility)
    }
}
