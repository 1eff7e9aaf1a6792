/*
 * Opens FormsFragment over the main screen with LocalBackend started. It checks that the page
 * title reads "Forms" and that the deep-link error view stays hidden.
 */
package com.branelor.media.forms.ui

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.navigation.deeplink.waitUntil
import app.onboarding.openOverMainScreen
import backend.LocalBackend
import com.branelor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormsFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The forms page over the main screen (nothing in the app leads to it): its title, no deep-link error. */
    @Test
    fun pageShowsItsTitle() {
        LocalBackend.start()
        val fragment = FormsFragment()
        compose.openOverMainScreen(fragment)
        val title = fragment.requireView().findViewById<TextView>(R.id.forms_page_title)!!
        // The title is polled because the page may fill it after opening; the error view is
        // checked only once the title is set.
        waitUntil("title shown") { title.text?.toString() == "Forms" }
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.forms_page_deep_link_error)!!.visibility)
    }
}
