/*
 * Checks the terms-of-use page and its view model against the local backend. One test serves
 * styled HTML, renders the page in a plain activity and reads what its web view was given. The
 * other test makes the load fail, then checks the logged failure and the state that was left.
 */
package app.preferences

import android.content.ComponentName
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config.GetTermsOfUseUseCase
import app.navigation.deeplink.waitUntil
import app.settings.signedInApi
import backend.LocalBackend
import com.branelor.media.settings.ui.ConsultTermsOfUsePage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ConsultTermsOfUseTest {
    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * Searches a view tree depth-first for the first WebView and returns null when there is none.
     */
    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    @Test
    fun pageShowsTheTermsWithoutTheirStyles() {
        LocalBackend.start()
        LocalBackend.termsOfUse = "<html><head><style>p{color:red}</style></head><body class=\"c20 c22 terms\"><p>Be kind</p></body></html>"
        val vm = TermsOfUseViewModel(GetTermsOfUseUseCase(signedInApi(null)))
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // Registers the plain activity with the shadow package manager so that the scenario can
        // launch it.
        shadowOf(ctx.packageManager).addActivityIfNotPresent(ComponentName(ctx, ComponentActivity::class.java))
        val scenario = ActivityScenario.launch(ComponentActivity::class.java)
        scenario.onActivity { it.setContent { ConsultTermsOfUsePage({}, vm) } }
        var shown: String? = null
        waitUntil("terms shown") {
            // The shadow web view records the last HTML passed to loadDataWithBaseURL, so the loop
            // polls it until the terms text appears.
            scenario.onActivity { activity ->
                shown = activity.window.decorView.webView()?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }
            }
            shown?.contains("Be kind") == true
        }
        assertFalse(shown!!.contains("<style"))
        // The style block is stripped, and the body keeps only the class "terms"; c20 and c22 are
        // dropped.
        assertTrue(shown!!.contains("<body class=\"terms\">"))
    }

    @Test
    fun failedLoadLeavesThePageEmpty() {
        val api = signedInApi(null)
        // The API is created first and the backend is stopped afterwards, so the view model's load
        // request fails.
        LocalBackend.stop()
        val vm = TermsOfUseViewModel(GetTermsOfUseUseCase(api))
        waitUntil("load failed") { ShadowLog.getLogsForTag("Branelor").any { it.msg == "Failed to load terms of use" } }
        assertEquals(NavigateToHiddenAndArchivedThreadEvent(""), vm.viewState.value)
    }
}
