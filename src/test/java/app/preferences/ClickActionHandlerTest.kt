/*
 * Checks that invoking the click action handler on the settings page brings navigation back to the
 * main screen. The test launches the main activity, navigates to settings through the nav
 * controller and confirms each destination before taking the next step.
 */
package app.preferences

import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

@RunWith(RobolectricTestRunner::class)
class ClickActionHandlerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun settingsPageBackActionPopsToTheMainScreen() {
        LocalBackend.start()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        scenario.onActivity { it.navController.navigate(R.id.action_main_to_settings) }
        compose.landOn(scenario, R.id.settings)
        // The handler is built and invoked on the activity's thread, against the same nav
        // controller that opened settings.
        scenario.onActivity { ClickActionHandler(it.navController, 8).invoke() }
        compose.landOn(scenario, R.id.main_screen)
    }
}
