/*
 * Tests a subscriptions view model that loads a user's schools from the local backend, selects the
 * subscribed ones, reads the default school from preferences, and on save writes the subscription
 * flags back to the backend. One API from signedInApi is shared by ConfigFetcher and
 * SetSchoolFavouriteUseCase, so loading and saving go to the same account. Events go in through
 * sendEvent and state is read from state.value. The close signal becomes FreeProduct after a save
 * and returns to DefaultCloseAction after onCloseSubscriptionsConsumed.
 */
package app.preferences

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.favourites.SetSchoolFavouriteUseCase
import app.forms.remote.EventMapper
import app.navigation.deeplink.waitUntil
import app.settings.signedInApi
import backend.LocalBackend
import defaults.GetDefaultSchoolIdUseCase
import defaultschool.SetDefaultSchoolIdUseCase
import events.DefaultCloseAction
import events.FreeProduct
import model.SchoolItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecase.ConfigFetcher

@RunWith(RobolectricTestRunner::class)
class SchoolListViewModelTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)

    @After
    fun stopBackend() = LocalBackend.stop()

    private fun viewModel(user: String?): SchoolListViewModel {
        val api = signedInApi(user)
        // The same api instance goes to both the loader and the favourite use case.
        return SchoolListViewModel(ConfigFetcher(api), GetDefaultSchoolIdUseCase(preferences), EventMapper(0), SetSchoolFavouriteUseCase(api))
    }

    @Test
    fun theSubscriptionsLoadAndAChangeIsSavedAtTheBackend() {
        LocalBackend.start()
        // Only North High starts subscribed, so it is the only item selected at first, while the
        // stored default points at South Middle.
        LocalBackend.schools("ann").addAll(listOf(LocalBackend.School(1, "North High", subscribed = true), LocalBackend.School(2, "South Middle")))
        SetDefaultSchoolIdUseCase(preferences).set(2)
        val vm = viewModel("ann")
        waitUntil("schools loaded") { vm.state.value.schools.size == 2 }
        assertEquals(listOf(SchoolItem("North High", 1)), vm.state.value.selectedItems)
        assertEquals(2L, vm.state.value.currentDefaultSchool.id)

        val south = vm.state.value.schools[1]
        // Each SelectedItem carries the current selection. Checking South raises the selection to
        // two items, and unchecking North then leaves only South.
        vm.sendEvent(SelectedItem(south, true, vm.state.value.selectedItems))
        waitUntil("checked") { vm.state.value.selectedItems.size == 2 }
        vm.sendEvent(SelectedItem(vm.state.value.schools[0], false, vm.state.value.selectedItems))
        waitUntil("unchecked") { vm.state.value.selectedItems == listOf(SchoolItem("South Middle", 2)) }
        // The save is sent with an empty list, yet the backend afterwards holds North unsubscribed
        // and South subscribed, which matches the selection built up by the events above.
        vm.sendEvent(SaveSubscriptions(emptyList()))
        waitUntil("saved") { vm.state.value.closeSubscriptions == FreeProduct }
        // The flags follow the order the schools were added to the backend: North, then South.
        assertEquals(listOf(false, true), LocalBackend.schools("ann").map { it.subscribed })
        vm.onCloseSubscriptionsConsumed()
        assertEquals(DefaultCloseAction, vm.state.value.closeSubscriptions)
    }

    @Test
    fun aSaveThatFailsLeavesThePageOpen() {
        // Without a user, both the load and the save fail.
        val vm = viewModel(null)
        vm.sendEvent(SaveSubscriptions(emptyList()))
        // Pumps the main looper for about half a second, because a failed save changes no state
        // that could be waited on.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(emptyList<Any>(), vm.state.value.schools)
        assertEquals(DefaultCloseAction, vm.state.value.closeSubscriptions)
    }
}
