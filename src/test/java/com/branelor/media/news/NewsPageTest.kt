/*
 * Exercises the news page inside MainActivity, with the articles given to LocalBackend as raw JSON
 * objects. Both tests open the page with openPage and poll the RecyclerView inside onActivity,
 * because views must be touched on the main thread and the list fills asynchronously. The first
 * test clicks the only row and waits for NewsDetailsDialogFragment to show the same title. The
 * second test reads the toolbar title, then drives the page's view model with selectTag and
 * watches the visible titles narrow and widen again.
 */
package com.branelor.media.news

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import app.onboarding.openPage
import backend.LocalBackend
import com.branelor.app.R
import calendar.CalendarEventItem
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.media.news.ui.NewsFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The news page (nothing in the build leads there yet) lists the backend's article; a click opens its details. */
    @Test
    fun theNewsListShowsAnArticleAndOpensItsDetails() {
        LocalBackend.start()
        LocalBackend.news.add(
            JSONObject().put("id", 7).put("title", "Science fair on Friday").put("subtitle", "Gym, 5 pm")
                .put("author", "Ms. Reed").put("tags", JSONArray()),
        )
        val scenario = compose.openPage(R.id.newsFragment)
        waitUntil("article listed") {
            // onActivity returns nothing, so the block's verdict is passed out through this local
            // variable.
            var listed = false
            scenario.onActivity {
                val list = it.findViewById<RecyclerView>(R.id.rv_news)
                // Each row is read as a bare TextView; a missing list counts as not listed yet,
                // and exactly one child with the title counts as listed.
                listed = list != null && list.childCount == 1 && (list.getChildAt(0) as TextView).text == "Science fair on Friday"
            }
            listed
        }
        // requireViewById throws if the list is gone, so a vanished page fails here instead of
        // silently skipping the click.
        scenario.onActivity { it.requireViewById<RecyclerView>(R.id.rv_news).getChildAt(0).performClick() }
        // The click must reach the details destination before the dialog's binding is looked for.
        compose.landOn(scenario, R.id.newsDetailsDialogFragment)
        waitUntil("details shown") {
            var shown = false
            scenario.onActivity {
                // The dialog is a child of the nav host fragment, not of the activity's fragment
                // manager; a null anywhere along the chain leaves shown false.
                val dialog = it.supportFragmentManager.findFragmentById(R.id.main_nav_host)?.childFragmentManager?.fragments
                    ?.filterIsInstance<NewsDetailsDialogFragment>()?.firstOrNull()
                shown = dialog?.binding?.tvTitle?.text == "Science fair on Friday"
            }
            shown
        }
    }

    /** The toolbar shows the section's title; a tag chosen filters the list by it (the backend's tag), none shows all. */
    @Test
    fun aChosenTagFiltersTheList() {
        LocalBackend.start()
        // Tags are JSON strings, and selecting CalendarEventItem(5) below is expected to keep only
        // this article, the one tagged 5.
        LocalBackend.news.add(JSONObject().put("id", 1).put("title", "Science fair").put("tags", JSONArray().put("5")))
        LocalBackend.news.add(JSONObject().put("id", 2).put("title", "Bake sale").put("tags", JSONArray().put("6")))
        val scenario = compose.openPage(R.id.newsFragment)
        fun titles(): List<String> {
            var shown = emptyList<String>()
            scenario.onActivity {
                // Returning early leaves the empty list, so a page that is not yet inflated reads
                // as having no titles.
                val list = it.findViewById<RecyclerView>(R.id.rv_news) ?: return@onActivity
                shown = (0 until list.childCount).map { i -> (list.getChildAt(i) as TextView).text.toString() }
            }
            return shown
        }
        // Compared as sets, because the order of the two rows is not asserted.
        waitUntil("all articles listed") { titles().toSet() == setOf("Science fair", "Bake sale") }
        var page: NewsFragment? = null
        scenario.onActivity {
            assertEquals("News", it.requireViewById<SectionMaterialToolbar>(R.id.toolbar).title)
            // The page is kept in a variable for the later onActivity block; it is the first
            // NewsFragment among the nav host's children.
            page = it.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
                .filterIsInstance<NewsFragment>().first()
            page!!.viewModel.selectTag(CalendarEventItem(5))
        }
        // Compared as a list, so exactly one row with the tagged title passes.
        waitUntil("the tag's articles listed") { titles() == listOf("Science fair") }
        // A null tag clears the filter, and both rows must return.
        scenario.onActivity { page!!.viewModel.selectTag(null) }
        waitUntil("all articles listed again") { titles().size == 2 }
    }
}
