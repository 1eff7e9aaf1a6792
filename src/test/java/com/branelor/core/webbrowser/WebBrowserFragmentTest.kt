package com.branelor.core.webbrowser

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.navigation.deeplink.waitUntil
import app.onboarding.openOverMainScreen
import backend.LocalBackend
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
        val browser = WebBrowserFragment()
        compose.openOverMainScreen(browser)
        waitUntil("web view shown") { browser.view?.let(::webViewIn) != null }
        val webView = webViewIn(browser.requireView())!!
        assertNotNull(shadowOf(webView).webViewClient)
    }
}
