/*
 * Builds ClassAnnouncementsViewModel through the app's Hilt view model component with a chosen
 * SavedStateHandle, then drives it with dispatched events against the local backend. signIn
 * fetches an access token from the backend's token endpoint, so calls are made as a named user. In
 * the last test, which skips sign-in, both loading and marking fail. Each test polls the state
 * flow for loading, filtering, marking seen, the selected item and the one-shot events, which
 * return to DefaultCloseAction once ContentSlot is dispatched.
 */
package app.notifications.classannouncements

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import auth.AuthRepository
import backend.LocalBackend
import com.branelor.app.ApplicationComponent
import com.branelor.app.main.activity.ActivityComponent
import com.branelor.rooms.notification.center.provider.domain.models.ActivityFilterType
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import events.DefaultCloseAction
import events.FreeProduct
import languagedata.LanguageRepository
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

@RunWith(RobolectricTestRunner::class)
class ClassAnnouncementsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The view model as the activity component builds it for the notifications destination with [args]. */
    private fun viewModel(vararg args: Pair<String, Any>): ClassAnnouncementsViewModel {
        // The SavedStateHandle given to the component builder is where the view model reads
        // school_id and announcement_id. The built component is cast to the entry point that
        // exposes the view model map.
        val component = ActivityComponent(ApplicationComponent(context)).viewModelComponentBuilder
            .savedStateHandle(SavedStateHandle(mapOf(*args))).build() as HiltViewModelFactory.ViewModelFactoriesEntryPoint
        // getValue throws if the map has no entry for the class. The entry is a provider, and
        // get() yields the view model.
        return component.hiltViewModelMap.getValue(ClassAnnouncementsViewModel::class.java).get() as ClassAnnouncementsViewModel
    }

    private fun signIn(user: String) {
        val url = LocalBackend.start()
        val body = FormBody.Builder().add("username", user).build()
        // Posts a form holding only the username to oauth2/token, which assumes the base URL ends
        // in a slash. It reads access_token from the JSON reply, and use closes the response.
        val token = OkHttpClient().newCall(Request.Builder().url(url + "oauth2/token").post(body).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("access_token") }
        // Stores the fetched access token, with a fixed refresh token, in the app's shared
        // preferences.
        AuthRepository(context.getSharedPreferences("app", Context.MODE_PRIVATE)).signIn(token, "refresh")
    }

    private fun announcement(id: String, className: String) =
        LocalBackend.Announcement(id, className, "Trip on $id", "Ada", "Lee", listOf("Sam", "Kim"), "2026-12-01T08:00:00Z")

    @Test
    fun aSchoolsAnnouncementsLoadFilterAndAreAllMarkedSeen() {
        signIn("ann")
        LocalBackend.announcements(7).addAll(listOf(announcement("a1", "Math 7"), announcement("a2", "Art 7")))
        LocalBackend.announcements(8).add(announcement("b1", "Music 8"))
        // a1 is seen before loading, so the unread filter later leaves only a2.
        LocalBackend.seenAnnouncements("ann").add("a1")
        val vm = viewModel("school_id" to 7L)
        waitUntil("loaded") { !vm.state.value.isLoading }
        val loaded = vm.state.value.announcements
        assertEquals(listOf("a1", "a2"), loaded.map { it.id })
        // Checks the first item's mapping: the class name, the author's first and last names
        // joined with a space, the first ward's first name, and the seen flag taken from the
        // backend.
        assertEquals(listOf("Math 7", "Ada Lee", "Sam", true), with(loaded[0]) { listOf(className, authorName, wards[0].firstName, seen) })

        vm.dispatch(OnFilterTypeChange(ActivityFilterType.ACTIVITY_FILTER_UNREAD))
        // ACTIVITY_FILTER_UNREAD drops a1, which was already seen.
        waitUntil("unread only") { vm.state.value.announcements.map { it.id } == listOf("a2") }
        vm.dispatch(MarkAllAsSeen)
        // Once both are marked seen, the unread list empties, and the backend holds both ids.
        waitUntil("all seen") { vm.state.value.announcements.isEmpty() }
        assertEquals(setOf("a1", "a2"), LocalBackend.seenAnnouncements("ann").toSet())

        // ACTIVITY_FILTER_UNSPECIFIED shows both again, now all seen.
        vm.dispatch(OnFilterTypeChange(ActivityFilterType.ACTIVITY_FILTER_UNSPECIFIED))
        waitUntil("all again") { vm.state.value.announcements.size == 2 }
        assertTrue(vm.state.value.announcements.all { it.seen })
        // The app language is not set in this test, so the translated flag stays false. The next
        // test sets es-ES and expects true.
        assertEquals(false, vm.state.value.isTranslatedByGoogleVisible)
        vm.dispatch(RefreshRequested)
        // RefreshRequested raises closeAction as FreeProduct, and ContentSlot resets it to
        // DefaultCloseAction.
        waitUntil("close raised") { vm.state.value.closeAction == FreeProduct }
        vm.dispatch(ContentSlot)
        waitUntil("close consumed") { vm.state.value.closeAction == DefaultCloseAction }
    }

    @Test
    fun aPushedAnnouncementOpensAndAnUnknownOneRaisesTheError() {
        signIn("ann")
        LocalBackend.announcements(7).addAll(listOf(announcement("a1", "Math 7"), announcement("a2", "Art 7")))
        LanguageRepository(context.getSharedPreferences("app", Context.MODE_PRIVATE)).setLanguage("es-ES")
        val vm = viewModel("school_id" to 7L, "announcement_id" to "a2")
        // The pushed id a2 becomes the selected item once the list loads.
        waitUntil("opened") { vm.state.value.selectedItem?.id == "a2" }
        waitUntil("shown as translated") { vm.state.value.isTranslatedByGoogleVisible }
        // An id the school does not have leaves selectedItem null and raises showErrorEvent.
        val unknown = viewModel("school_id" to 7L, "announcement_id" to "zz")
        waitUntil("error") { unknown.state.value.showErrorEvent == FreeProduct }
        assertEquals(null, unknown.state.value.selectedItem)
    }

    @Test
    fun aFailedLoadAndAFailedMarkRaiseTheError() {
        // Starts the backend without signing in, so the load fails: isLoading ends false with the
        // error raised and no announcements.
        LocalBackend.start()
        LocalBackend.announcements(7).add(announcement("a1", "Math 7"))
        val vm = viewModel("school_id" to 7L)
        waitUntil("failed") { !vm.state.value.isLoading }
        assertEquals(FreeProduct, vm.state.value.showErrorEvent)
        assertEquals(emptyList<Any>(), vm.state.value.announcements)
        vm.dispatch(ContentSlot)
        // ContentSlot consumes the error event before the next failure, so the wait below sees a
        // fresh FreeProduct.
        waitUntil("consumed") { vm.state.value.showErrorEvent == DefaultCloseAction }
        vm.dispatch(MarkAllAsSeen)
        // Marking all seen without a session fails too, which raises the error again and leaves
        // the seen set for ann empty.
        waitUntil("mark failed") { vm.state.value.showErrorEvent == FreeProduct }
        assertTrue(LocalBackend.seenAnnouncements("ann").isEmpty())
    }
}
