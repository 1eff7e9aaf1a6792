package com.branelor.media.news

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import app.onboarding.openPage
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.media.news.ui.NewsDetailsDialogFragment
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
            var listed = false
            scenario.onActivity {
                val list = it.findViewById<RecyclerView>(R.id.rv_news)
                listed = list != null && list.childCount == 1 && (list.getChildAt(0) as TextView).text == "Science fair on Friday"
            }
            listed
        }
        scenario.onActivity { it.requireViewById<RecyclerView>(R.id.rv_news).getChildAt(0).performClick() }
        compose.landOn(scenario, R.id.newsDetailsDialogFragment)
        waitUntil("details shown") {
            var shown = false
            scenario.onActivity {
                val dialog = it.supportFragmentManager.findFragmentById(R.id.main_nav_host)?.childFragmentManager?.fragments
                    ?.filterIsInstance<NewsDetailsDialogFragment>()?.firstOrNull()
                shown = dialog?.binding?.tvTitle?.text == "Science fair on Friday"
            }
            shown
        }
    }
}
