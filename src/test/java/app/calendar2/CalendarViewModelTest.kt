/*
 * Builds CalendarViewModel through the app's real Hilt components and loads its first page from a
 * local backend. viewModel() first stores default school 7 in shared preferences, so the events
 * that load are school 7's. Events come back only for a signed-in user: without signIn the call is
 * refused and the paging source yields an Error page. The @After hook stops the backend.
 */
package app.calendar2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import auth.AuthRepository
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.main.activity.ActivityComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import defaults.GetDefaultSchoolIdUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CalendarViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The view model as the activity component builds it, for the user's default school 7. */
    private fun viewModel(): CalendarViewModel {
        // commit() writes synchronously, so the school id is stored before the view model's use
        // case reads it.
        context.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putLong(GetDefaultSchoolIdUseCase.KEY, 7L).commit()
        // Casts the view-model component to Hilt's entry point to reach its map of view-model
        // providers keyed by class.
        val component = ActivityComponent(ApplicationComponent(context)).viewModelComponentBuilder
            .savedStateHandle(SavedStateHandle()).build() as HiltViewModelFactory.ViewModelFactoriesEntryPoint
        return component.hiltViewModelMap.getValue(CalendarViewModel::class.java).get() as CalendarViewModel
    }

    private fun signIn(user: String) {
        val url = LocalBackend.start()
        // Posts the user name to the local backend's token endpoint and reads access_token from
        // the JSON reply; it is then stored as the signed-in session with a fixed refresh token.
        val token = OkHttpClient().newCall(Request.Builder().url(url + "oauth2/token").post(FormBody.Builder().add("username", user).build()).build())
            .execute().use { JSONObject(it.body!!.string()).getString("access_token") }
        AuthRepository(context.getSharedPreferences("app", Context.MODE_PRIVATE)).signIn(token, "refresh")
    }

    /**
     * A Refresh with a null key asks for the first page, with a load size of 20 and no
     * placeholders.
     */
    private fun load(vm: CalendarViewModel) = runBlocking { vm.dataSourceFactory.create().load(PagingSource.LoadParams.Refresh(null, 20, false)) }

    @Test
    fun theSchoolsEventsFromTheSelectedDateLoadInPages() {
        signIn("parent")
        val tomorrow = LocalDate.now().plusDays(1)
        // The events are added out of start order, and one lies three days back. The page
        // therefore checks both sorting by start and dropping events before the date it loads
        // from.
        LocalBackend.events(7).addAll(
            listOf(
                LocalBackend.Event(2, "Concert", "${tomorrow.plusDays(1)}T18:00:00Z", "${tomorrow.plusDays(1)}T20:00:00Z"),
                LocalBackend.Event(1, "Sports day", "${tomorrow}T12:00:00Z", allDay = true),
                LocalBackend.Event(3, "Past fair", "${LocalDate.now().minusDays(3)}T09:00:00Z"),
            ),
        )
        // This event belongs to school 8, so it must not appear while the default school is 7.
        LocalBackend.events(8).add(LocalBackend.Event(9, "Other school", "${tomorrow}T10:00:00Z"))
        val page = load(viewModel()) as PagingSource.LoadResult.Page
        assertEquals(listOf(1L, 2L), page.data.map { it.id })
        // The all-day event carries no time, while the timed concert does.
        assertEquals(listOf(false, true), page.data.map { it.includesTime })
        // The day field is the day of month padded to two digits, so the 5th becomes "05".
        assertEquals(String.format("%02d", tomorrow.dayOfMonth), page.data.first().day)
        // Both events fit in a page of 20, so there is no next page.
        assertEquals(null, page.nextKey)
    }

    @Test
    fun aRefusedCallIsAnErrorPage() {
        LocalBackend.start()
        LocalBackend.events(7).add(LocalBackend.Event(1, "Sports day", "${LocalDate.now().plusDays(1)}T12:00:00Z"))
        assertTrue(load(viewModel()) is PagingSource.LoadResult.Error)
    }
}
