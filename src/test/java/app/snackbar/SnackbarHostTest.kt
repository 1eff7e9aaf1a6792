/*
 * Checks with Robolectric and the Compose test rule that a failed start load shows its error in
 * the app's snackbar, and that the snackbar's action is drawn underlined. The backend is started
 * and stopped before the activity launches, and the error text is polled for with waitUntil. The
 * action's text layout is then read through its semantics rather than from the screen. The After
 * hook stops the backend again, so every test ends with it down.
 */
package app.snackbar

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.test.core.app.ActivityScenario
import app.navigation.deeplink.waitUntil
import backend.LocalBackend
import com.branelor.app.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnackbarHostTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun theStartsErrorMessageIsDrawnByTheAppsSnackbar() {
        // An unreachable server: the start's load fails and its error snackbar comes up through the host.
        LocalBackend.start()
        // Stopped before the launch, so the start's request reaches no server.
        LocalBackend.stop()
        ActivityScenario.launch(MainActivity::class.java)
        // Polls until some node carries the error text; waitUntil fails with the given message if
        // it never appears.
        waitUntil("snackbar shown") { compose.onAllNodes(hasText("Your session could not be verified.")).fetchSemanticsNodes().isNotEmpty() }
        // The app's snackbar writes its action as an underlined text button.
        val layouts = mutableListOf<TextLayoutResult>()
        // The semantics action appends the node's text layouts to the list it is given; single()
        // below fails unless there is exactly one.
        compose.onNodeWithText("Try again").fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertEquals(TextDecoration.Underline, layouts.single().layoutInput.style.textDecoration)
    }
}
