/*
 * Checks classwork for the current class. One test hosts the list fragment over the main screen
 * and reads its rows. The other calls the paging source directly and checks the lock and
 * submission state of each item. Classes are stored through a ClassesRepository on the app's "app"
 * preferences, and classwork is seeded per class in the local backend.
 */
package com.branelor.classwork.ui

import android.content.Context
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.classes.ClassesRepository
import app.classwork.data.ClassworkSource
import app.navigation.deeplink.waitUntil
import app.onboarding.openOverMainScreen
import app.settings.signedInApi
import backend.LocalBackend
import classwork.GetClassworkUseCase
import classworkui.ClassworkItemUI
import classworkui.SubmissionStatus
import com.branelor.app.R
import domain.ClassRoom
import if_.AppMappingUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassworkListFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * Built anew on each call over the same SharedPreferences file.
     */
    private fun classes() =
        ClassesRepository(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE))

    /** The classwork page of the current class c1, over the main screen (nothing in the app leads to it). */
    @Test
    fun theCurrentClassesClassworkShows() {
        LocalBackend.start()
        LocalBackend.classwork("c1").add(LocalBackend.Classwork("a1", "Essay", "2099-01-01"))
        LocalBackend.classwork("c2").add(LocalBackend.Classwork("a2", "Other class", "2099-01-01"))
        val fragment = ClassworkListFragment()
        // The classes are stored inside the lambda given to openOverMainScreen. With c1 listed
        // first, only c1's classwork is expected in the rows.
        compose.openOverMainScreen(fragment) { classes().setClasses(listOf(ClassRoom("c1", "r1", "Math"), ClassRoom("c2", "r2", "Art"))) }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_classwork)!!
        // itemCount alone can be reached before layout, so the poll also waits until the row view
        // exists to be read.
        waitUntil("classwork shown") { list.adapter!!.itemCount == 1 && list.getChildAt(0) != null }
        assertEquals("Essay", (list.getChildAt(0) as TextView).text.toString())
    }

    /** Work not handed in by its due date is locked; handed-in work is not, and a review outranks the hand-in. */
    @Test
    fun pastDueWorkNotHandedInIsLocked() {
        LocalBackend.start()
        LocalBackend.classwork("c1").add(LocalBackend.Classwork("late", "Late", "2000-01-01"))
        LocalBackend.classwork("c1").add(LocalBackend.Classwork("in", "In", "2000-01-01", submittedAt = "1999-12-31"))
        LocalBackend.classwork("c1").add(LocalBackend.Classwork("marked", "Marked", "2000-01-01", submittedAt = "1999-12-31", reviewed = true, score = 9))
        classes().setClasses(listOf(ClassRoom("c1", "r1", "Math")))
        // The source is built by hand with a signed-in api for the test user, the "FILTER_CREATED"
        // filter and the same class store.
        val source = ClassworkSource(AppMappingUtils(), GetClassworkUseCase(signedInApi("ann")), "FILTER_CREATED", classes())
        // A refresh with no key and a load size of 20, more than the three items. It is cast to
        // Page, so an error result fails the cast.
        val page = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) } as PagingSource.LoadResult.Page
        val items = page.data.map { it as ClassworkItemUI }.associateBy { it.id }
        // "late" is past due and never handed in, so it is locked and NOT_SUBMITTED. "in" was
        // handed in a day before its due date, so it is unlocked and NEEDS_REVIEW. "marked" has
        // the same hand-in plus a review, so it is REVIEWED with its score of 9.
        assertEquals(true, items.getValue("late").isLocked)
        assertEquals(SubmissionStatus.NOT_SUBMITTED, items.getValue("late").submission.status)
        assertEquals(false, items.getValue("in").isLocked)
        assertEquals(SubmissionStatus.NEEDS_REVIEW, items.getValue("in").submission.status)
        assertEquals(SubmissionStatus.REVIEWED, items.getValue("marked").submission.status)
        assertEquals(9, items.getValue("marked").submission.score)
    }
}
