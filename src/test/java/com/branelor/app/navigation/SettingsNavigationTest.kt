package com.branelor.app.navigation

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsNavigationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** Signs in where the onboarding asks, until the nav graph shows [destination]. */
    private fun landOn(scenario: ActivityScenario<MainActivity>, destination: Int) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            check(System.currentTimeMillis() < end) { "destination $destination not reached" }
            compose.waitForIdle()
            if (compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isNotEmpty()) runCatching { compose.onNodeWithText("Sign in").performClick() }
            var id: Int? = null
            scenario.onActivity { id = runCatching { it.navController.currentDestination?.id }.getOrNull() }
            if (id == destination) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun moreTabSettingsShowsTheSettingsPage() {
        LocalBackend.start()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        landOn(scenario, R.id.main_screen)
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Settings").performClick()
        landOn(scenario, R.id.settings)
        compose.waitForIdle()
        compose.onNodeWithText("Account and notifications").assertExists()
    }
}
