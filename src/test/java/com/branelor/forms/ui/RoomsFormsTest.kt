/*
 * Walks the guardian's path from the main screen to a class's forms page and checks it end to end.
 * The first test seeds a ward, a class in room r1, one pending form and one completed form. It
 * switches the pager between the Pending and Completed tabs, then opens the pending form's details
 * and checks their arguments and title. The second test seeds no forms and stops the backend once
 * the class page is current, then expects the page to say it is offline. Both tests reach the
 * class through the Compose tabs and then navigate to the forms destination directly.
 */
package com.branelor.forms.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.viewpager2.widget.ViewPager2
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.forms.ui.details.RoomsFormsDetailsFragment
import com.branelor.app.main.activity.MainActivity
import com.branelor.forms.ui.models.FormItemUI
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomsFormsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    @Test
    fun theFormsTabsListThePendingAndCompletedFormsAndAPendingOneOpensItsDetails() {
        LocalBackend.start()
        // The seeds are linked by keys: the ward's class lives in room r1, and the forms are
        // stored under r1.
        LocalBackend.wards("guardian").add(LocalBackend.Ward("w1", "Ada", "Ray"))
        LocalBackend.classes("guardian", "w1").add(LocalBackend.ClassRoom("c1", "r1", "Math 7"))
        LocalBackend.forms("r1").add(LocalBackend.Form("f1", "Field trip"))
        LocalBackend.forms("r1").add(LocalBackend.Form("f2", "Photo consent", completed = true))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        // Clicking waits until the Feed tab is composed and selected, which shows that the main
        // screen's tabs are up.
        waitUntil("tabs shown") { compose.onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Rooms").performClick()
        compose.onNodeWithText("Class").performClick()
        compose.landOn(scenario, R.id.class_detail)
        // The forms page is reached by navigation only after the class page has been landed on.
        scenario.onActivity { it.navController.navigate(R.id.rooms_forms) }
        compose.landOn(scenario, R.id.rooms_forms)

        // A list that is not in the view tree yet, such as a pager page not built yet, reads as no
        // names instead of failing.
        fun names(activity: MainActivity, list: Int): List<String> {
            val view = activity.findViewById<RecyclerView>(list) ?: return emptyList()
            return (0 until view.childCount).map { (view.getChildAt(it) as TextView).text.toString() }
        }
        var tabs = emptyList<String>()
        scenario.onActivity { activity ->
            val tabLayout = activity.findViewById<TabLayout>(R.id.tab_layout)!!
            tabs = (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() }
        }
        assertEquals(listOf("Pending", "Completed"), tabs)
        var pending = emptyList<String>()
        waitUntil("pending forms listed") {
            scenario.onActivity { pending = names(it, R.id.pending_forms_list) }
            pending.isNotEmpty()
        }
        assertEquals(listOf("Field trip"), pending)

        // Moving the pager to its second page brings up the completed list, and the poll waits for
        // its rows.
        scenario.onActivity { it.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = 1 }
        var completed = emptyList<String>()
        waitUntil("completed forms listed") {
            scenario.onActivity { completed = names(it, R.id.completed_forms_list) }
            completed.isNotEmpty()
        }
        assertEquals(listOf("Photo consent"), completed)

        scenario.onActivity { it.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = 0 }
        // Back on the first page, the pending rows are polled again before the click, so that
        // getChildAt(0) finds a row.
        waitUntil("pending forms shown again") {
            scenario.onActivity { pending = names(it, R.id.pending_forms_list) }
            pending.isNotEmpty()
        }
        scenario.onActivity { it.findViewById<RecyclerView>(R.id.pending_forms_list)!!.getChildAt(0).performClick() }
        // landOn returns the destination's arguments, and the form arrives as a Serializable under
        // "form".
        val arguments = compose.landOn(scenario, R.id.form_detail)!!
        assertEquals("f1", (arguments.getSerializable("form") as FormItemUI).id)
        var title: CharSequence? = null
        waitUntil("details shown") {
            scenario.onActivity {
                val pages = it.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager
                // The details fragment is the nav host's primary fragment. Its binding's toolbar
                // title is read until it shows the form's title.
                title = (pages.primaryNavigationFragment as? RoomsFormsDetailsFragment)?.binding?.toolbar?.title
            }
            title == "Field trip"
        }
    }

    @Test
    fun theFormsPageTellsThatItIsOfflineWhenItsFormsCannotBeLoaded() {
        LocalBackend.start()
        LocalBackend.wards("guardian").add(LocalBackend.Ward("w1", "Ada", "Ray"))
        LocalBackend.classes("guardian", "w1").add(LocalBackend.ClassRoom("c1", "r1", "Math 7"))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        waitUntil("tabs shown") { compose.onAllNodes(hasText("Feed") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Rooms").performClick()
        compose.onNodeWithText("Class").performClick()
        compose.landOn(scenario, R.id.class_detail)
        // The class is the current one once its page shows it; only then does the backend go away.
        waitUntil("class shown") { compose.onAllNodes(hasText("Math 7")).fetchSemanticsNodes().isNotEmpty() }
        LocalBackend.stop()
        scenario.onActivity { it.navController.navigate(R.id.rooms_forms) }
        compose.landOn(scenario, R.id.rooms_forms)

        // Gathers every TextView's text in the tree depth first, so the message is found wherever
        // the page places it.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        waitUntil("offline told") {
            var shown = false
            // The search starts from the window's decor view, so it covers every view in the
            // window and not only the forms page's own layout.
            scenario.onActivity { shown = "No connection" in texts(it.window.decorView) }
            shown
        }
    }
}
