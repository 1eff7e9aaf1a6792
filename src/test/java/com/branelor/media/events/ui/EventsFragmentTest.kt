/*
 * Opens EventsFragment over the main screen for default school 7 and checks both the events list
 * and the message shown when a load is refused. eventsPage starts LocalBackend and writes the
 * school id. It then runs a beforeShown hook so a test can change state before the page appears,
 * and returns both the scenario and the fragment. texts gathers every TextView string under a
 * view, so a message can be found anywhere in the window.
 */
package com.branelor.media.events.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.calendar2.EventsAdapter
import app.navigation.deeplink.waitUntil
import app.onboarding.openOverMainScreen
import auth.AuthRepository
import backend.LocalBackend
import com.branelor.app.main.activity.MainActivity
import defaults.GetDefaultSchoolIdUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class EventsFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The same "app" preferences file gets the default school id and is also handed to
     * AuthRepository.
     */
    private val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The events page of the signed-in user's default school 7, over the main screen (nothing in the app leads to it). */
    private fun eventsPage(beforeShown: () -> Unit = {}): Pair<ActivityScenario<MainActivity>, EventsFragment> {
        LocalBackend.start()
        val fragment = EventsFragment()
        val scenario = compose.openOverMainScreen(fragment) {
            preferences.edit().putLong(GetDefaultSchoolIdUseCase.KEY, 7L).commit()
            // The hook runs after the school id is written and inside the open block, so anything
            // it sets is in place before the page loads.
            beforeShown()
        }
        return scenario to fragment
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun theSchoolsEventsFromTodayShowInTheList() {
        val day = LocalDate.now().plusDays(2)
        LocalBackend.events(7).add(LocalBackend.Event(1, "Sports day", "${day}T12:00:00Z", allDay = true))
        // A past event and another school's event are seeded too, so a count of 1 shows both
        // filters at work.
        LocalBackend.events(7).add(LocalBackend.Event(2, "Past fair", "${LocalDate.now().minusDays(2)}T09:00:00Z", allDay = true))
        LocalBackend.events(8).add(LocalBackend.Event(3, "Other school", "${day}T09:00:00Z", allDay = true))
        val (_, fragment) = eventsPage()
        waitUntil("events listed") { fragment.adapter?.itemCount == 1 }
        val list = fragment.binding!!.rvEventsList
        waitUntil("row shown") { list.childCount == 1 }
        val shown = (list.getChildViewHolder(list.getChildAt(0)) as EventsAdapter.Holder).text.text.toString()
        // The row shows the event's day as "EEE, MMM dd" in Locale.US: an abbreviated weekday and
        // month and a two-digit day.
        assertEquals(day.format(DateTimeFormatter.ofPattern("EEE, MMM dd", Locale.US)), shown)
    }

    @Test
    fun aRefusedLoadIsShownToTheUser() {
        // The sign-in with these tokens runs in the hook, before the page loads, and the test
        // expects the load made with them to be refused.
        val (scenario, _) = eventsPage { AuthRepository(preferences).signIn("expired", "refresh") }
        waitUntil("error shown") {
            var shown = false
            // The whole decor view is searched, not only the fragment, so the message is found
            // wherever the window shows it.
            scenario.onActivity { shown = "The events could not be loaded" in texts(it.window.decorView) }
            shown
        }
    }
}
