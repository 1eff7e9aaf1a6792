/*
 * Opens DiningFragment over the main screen for default school 7 and checks its meal views against
 * menus that LocalBackend keys by school and date string. Each test starts LocalBackend itself
 * before calling openDining, and the backend is stopped after every test. One test reads today's
 * menu. The other switches the view model's selected date, then replaces the menu and calls
 * refresh to see the page reload it.
 */
package com.branelor.media.dining.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.openOverMainScreen
import backend.LocalBackend
import com.branelor.app.R
import defaults.GetDefaultSchoolIdUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DiningFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The main screen, then the dining page of the default school 7 over it (nothing in the app leads to it). */
    private fun openDining(): DiningFragment {
        val fragment = DiningFragment()
        // The school id is written inside the open block, so it is stored before the page is shown
        // and loads its menus.
        compose.openOverMainScreen(fragment) {
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
                .edit().putLong(GetDefaultSchoolIdUseCase.KEY, 7L).commit()
        }
        return fragment
    }

    /** The dining page of the default school 7, over the main screen (nothing in the app leads to it). */
    @Test
    fun todaysMealsOfTheSchoolShow() {
        LocalBackend.start()
        LocalBackend.menus(7, LocalDate.now().toString()).add(LocalBackend.Menu(breakfast = "Porridge", lunch = "Pasta"))
        // Tomorrow's menu and school 8's menu are distractors; only today's menu for school 7
        // should reach the views.
        LocalBackend.menus(7, LocalDate.now().plusDays(1).toString()).add(LocalBackend.Menu(lunch = "Soup"))
        LocalBackend.menus(8, LocalDate.now().toString()).add(LocalBackend.Menu(lunch = "Other school"))
        val fragment = openDining()
        val lunch = fragment.requireView().findViewById<TextView>(R.id.tv_dining_fragment_lunch)!!
        // The lunch text is polled because the menus load asynchronously; once it reads Pasta, the
        // other views are checked in the same state.
        waitUntil("lunch shown") { lunch.text?.toString() == "Pasta" }
        val view = fragment.requireView()
        assertEquals("Porridge", view.findViewById<TextView>(R.id.tv_dining_fragment_breakfast)!!.text.toString())
        assertEquals(View.VISIBLE, lunch.visibility)
        // No dinner was seeded, so the dinner label is gone, and the no-posts view is gone because
        // a menu exists.
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.tv_dining_fragment_dinner_label)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_dining_fragment_no_posts)!!.visibility)
    }

    /** Another day picked shows its menus (the page's date collector reloads the list); a refresh loads them again. */
    @Test
    fun anotherDayShowsItsMealsAndARefreshReloadsThem() {
        LocalBackend.start()
        val tomorrow = LocalDate.now().plusDays(1)
        LocalBackend.menus(7, LocalDate.now().toString()).add(LocalBackend.Menu(lunch = "Pasta"))
        LocalBackend.menus(7, tomorrow.toString()).add(LocalBackend.Menu(lunch = "Soup"))
        val fragment = openDining()
        val lunch = fragment.requireView().findViewById<TextView>(R.id.tv_dining_fragment_lunch)!!
        waitUntil("today's lunch shown") { lunch.text?.toString() == "Pasta" }
        // The date is given as an epoch day; setting the flow's value is what the page's date
        // collector reacts to.
        fragment.viewModel.selectedDate.value = DiningDate(tomorrow.toEpochDay())
        waitUntil("tomorrow's lunch shown") { lunch.text?.toString() == "Soup" }
        // Tomorrow's menu is replaced in place, so Stew can only appear through a fresh load.
        LocalBackend.menus(7, tomorrow.toString()).apply { clear(); add(LocalBackend.Menu(lunch = "Stew")) }
        // refresh is a suspend function; runBlocking runs it on the test thread until it returns.
        runBlocking { fragment.viewModel.refresh() }
        waitUntil("lunch reloaded") { lunch.text?.toString() == "Stew" }
    }
}
