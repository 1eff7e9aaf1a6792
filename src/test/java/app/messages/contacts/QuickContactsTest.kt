package app.messages.contacts

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingSource
import androidx.test.core.app.ActivityScenario
import app.onboarding.landOn
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickContactsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "$what not reached" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun quickContactsListTheSchoolsChatAudienceAndTheSearchFiltersIt() {
        LocalBackend.start()
        LocalBackend.schools("guardian").add(LocalBackend.School(12, "North School"))
        LocalBackend.audience(12).addAll(
            listOf(
                LocalBackend.Contact("t1", "Anna Berg", "staff"),
                LocalBackend.Contact("s1", "Bo Lund", "student"),
                LocalBackend.Contact("g1", "Joanne Lund", "guardian"),
            ),
        )
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(scenario, R.id.main_screen)
        lateinit var viewModel: ChatViewModel2
        // The activity's view-model factory (the app's DI) builds the quick contacts' view model.
        scenario.onActivity { viewModel = ViewModelProvider(it, HiltViewModelFactory(it, it.defaultViewModelProviderFactory))[ChatViewModel2::class.java] }
        waitUntil("first load") { viewModel.state.value.contactsSource != null }
        fun names() = runBlocking {
            val page = PagingSourceProvider(viewModel, 4)().load(PagingSource.LoadParams.Refresh(null, 20, false))
            (page as PagingSource.LoadResult.Page).data.map { it.contact!!.name }
        }
        assertEquals(listOf("Anna Berg", "Bo Lund", "Joanne Lund"), names())

        viewModel.sendEvent(InputSearch("ann"))
        waitUntil("search") { viewModel.state.value.keyword == "ann" }
        assertEquals(listOf("Anna Berg", "Joanne Lund"), names())
        assertEquals(true, viewModel.state.value.contactsSource is SearchContactsSource)
    }
}
