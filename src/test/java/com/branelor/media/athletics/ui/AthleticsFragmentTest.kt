/*
 * Shows AthleticsFragment over the main screen for default school 7, with LocalBackend holding two
 * games for school 7 and one for school 8. The test checks that only school 7's games are listed.
 * It checks how a regular game and a multi-line game fill the header, lines and score lines of
 * their rows. It checks that a tap expands only the tapped row's buttons, and that the calendar
 * button leaves the row expanded when no activity can take its intent.
 */
package com.branelor.media.athletics.ui

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.openOverMainScreen
import backend.LocalBackend
import com.branelor.app.R
import defaults.GetDefaultSchoolIdUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AthleticsFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The athletics page of the default school 7, over the main screen (nothing in the app leads to it). */
    @Test
    fun theSchoolsGamesShowAndARowTappedShowsItsButtons() {
        LocalBackend.start()
        LocalBackend.games(7, "scores").add(
            LocalBackend.Game(1, "Football", 3, "2026-12-12T18:00:00Z", "Lions", "21", "Tigers", "14", scoreLines = listOf("Q1 7-0", "Q2 14-14")),
        )
        LocalBackend.games(7, "scores").add(LocalBackend.Game(2, "Relay", 4, homeTeam = "Lions", awayTeam = "Bears", multiLine = true))
        LocalBackend.games(8, "scores").add(LocalBackend.Game(3, "Other school", 3, homeTeam = "A", awayTeam = "B"))
        val fragment = AthleticsFragment()
        // The school id is written inside the open block, so it is already stored when the
        // fragment is shown and loads its games.
        compose.openOverMainScreen(fragment) {
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
                .edit().putLong(GetDefaultSchoolIdUseCase.KEY, 7L).commit()
        }
        // The fragment's root view is itself the RecyclerView.
        val list = fragment.requireView() as RecyclerView
        // Both the adapter count and the laid-out child count are awaited, because getChildAt
        // below needs bound rows; 2 rather than 3 shows that the school 8 game is left out.
        waitUntil("two games shown") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        val football = list.getChildAt(0)
        assertEquals("Football", football.findViewById<TextView>(R.id.score_title)!!.text.toString())
        // The header reads away team, "@", home team: Tigers away and Lions home give "Tigers @
        // Lions".
        assertEquals("Tigers @ Lions", football.findViewById<TextView>(R.id.sheet_header)!!.text.toString())
        // This game hides its primary line, and its two seeded score lines become the two children
        // of the score-lines layout.
        assertEquals(View.GONE, football.findViewById<View>(R.id.primary_line)!!.visibility)
        assertEquals(2, football.findViewById<LinearLayout>(R.id.ll_score_lines)!!.childCount)
        val relay = list.getChildAt(1)
        // The multi-line game hides the header and puts the home and away teams on the primary and
        // tertiary lines instead.
        assertEquals(View.GONE, relay.findViewById<View>(R.id.sheet_header)!!.visibility)
        assertEquals("Lions", relay.findViewById<TextView>(R.id.primary_line)!!.text.toString())
        assertEquals("Bears", relay.findViewById<TextView>(R.id.tertiary_line)!!.text.toString())
        // Rows start with their button group collapsed.
        assertEquals(View.GONE, football.findViewById<View>(R.id.group_buttons)!!.visibility)

        football.performClick()
        waitUntil("the tapped game's buttons shown") {
            // The row is fetched again by position, since the list may rebind its children after
            // the tap.
            list.getChildAt(0).findViewById<View>(R.id.group_buttons)!!.visibility == View.VISIBLE
        }
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.b_add_to_calendar)!!.visibility)
        // Only the tapped row expands; the other row stays collapsed.
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.group_buttons)!!.visibility)

        // With no calendar app on the device, the add-to-calendar tap leaves the page as it is.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        list.getChildAt(0).findViewById<View>(R.id.b_add_to_calendar)!!.performClick()
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.group_buttons)!!.visibility)
    }
}
