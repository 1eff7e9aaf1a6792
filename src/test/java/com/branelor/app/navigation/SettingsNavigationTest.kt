package com.branelor.app.navigation

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.onboarding.landOn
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

    @Test
    fun moreTabSettingsShowsTheSettingsPage() {
        LocalBackend.start()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        // The main screen first lands on the feed (after its start); a tab clicked before that is overridden.
        val end = System.currentTimeMillis() + 20_000
        while (compose.onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "feed tab not selected" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Settings").performClick()
        compose.landOn(scenario, R.id.settings)
        compose.waitForIdle()
        compose.onNodeWithText("Account and notifications").assertExists()
    }
}
