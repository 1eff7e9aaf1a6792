package com.branelor.media.forms.ui

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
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
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        val fragment = FormsFragment()
        scenario.onActivity { it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }
        val title = fragment.requireView().findViewById<TextView>(R.id.forms_page_title)!!
        waitUntil("title shown") { title.text?.toString() == "Forms" }
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.forms_page_deep_link_error)!!.visibility)
    }
}
