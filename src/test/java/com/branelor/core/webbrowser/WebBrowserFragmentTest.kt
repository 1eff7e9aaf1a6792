package com.branelor.core.webbrowser

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebBrowserFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = LocalBackend.stop()

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /** Nothing in the app opens the browser: the test hosts it over the main screen; its WebView has a client, so that links open in it. */
    @Test
    fun theBrowserShowsAWebView() {
        LocalBackend.start()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        val browser = WebBrowserFragment()
        scenario.onActivity { it.supportFragmentManager.beginTransaction().add(android.R.id.content, browser).commitNow() }
        waitUntil("web view shown") { browser.view?.let(::webViewIn) != null }
        val webView = webViewIn(browser.requireView())!!
        assertNotNull(shadowOf(webView).webViewClient)
    }
}
