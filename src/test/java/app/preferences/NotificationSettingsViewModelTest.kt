/*
 * Checks the group subscription settings view model against the local backend. Before each test,
 * the backend gets three groups spread over two schools, and the signed-in user gets one school.
 * The view model lists the user's school followed by that school's groups and marks those already
 * subscribed. Tests select and unselect groups, save, and then check the close event and the set
 * of group ids the backend holds.
 */
package app.preferences

import android.os.Looper
import app.navigation.deeplink.waitUntil
import app.settings.signedInApi
import app.util.LookupSource
import app.util.SubscriptionRepository
import backend.LocalBackend
import events.DefaultCloseAction
import events.FreeProduct
import kotlinx.coroutines.runBlocking
import model.SchoolRecord
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecase.ConfigFetcher

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsViewModelTest {
    @After
    fun stopBackend() = LocalBackend.stop()

    private val athletics = SchoolRecord(10, "Athletics", false, 1)
    private val band = SchoolRecord(11, "Band", false, 1)

    @Before
    fun groups() {
        LocalBackend.start()
        // Each entry maps a group id to its name and school id: Athletics and Band belong to
        // school 1, and PTA to school 2.
        LocalBackend.notificationGroups.putAll(mapOf(10L to ("Athletics" to 1L), 11L to ("Band" to 1L), 20L to ("PTA" to 2L)))
        // The user's only school has id 1 and heads the group list as a record with id 0.
        LocalBackend.schools("ann").add(LocalBackend.School(1, "North High"))
    }

    private fun viewModel(user: String?): NotificationSettingsViewModel {
        val api = signedInApi(user)
        return NotificationSettingsViewModel(ConfigFetcher(api), ConfigFetcher(api), LookupSource(api), SubscriptionRepository(api))
    }

    /**
     * The wait ends when the size of newGroups changes, so each call must add or remove an entry;
     * a selection that leaves the size unchanged would time out.
     */
    private fun NotificationSettingsViewModel.check(group: SchoolRecord, checked: Boolean) {
        val count = state.value.newGroups.size
        add(SelectItem(group, checked, state.value.selectedGroup))
        waitUntil("selection changed") { state.value.newGroups.size != count }
    }

    @Test
    fun theGroupsShowUnderTheirSchoolAndAChangeIsSaved() {
        val api = signedInApi("ann")
        // A device and a subscription to Athletics exist before the view model loads, so it starts
        // with Athletics selected.
        runBlocking { api.createDevice(); api.subscribe(10) }
        val vm = viewModel("ann")
        waitUntil("groups loaded") { vm.state.value.groups.isNotEmpty() }
        // PTA's school is not the user's: it is left out.
        assertEquals(listOf(SchoolRecord(0, "North High", false, 1), athletics.copy(selected = true), band), vm.state.value.groups)
        assertEquals(listOf(athletics.copy(selected = true)), vm.state.value.selectedGroup)

        // Athletics is unselected and Band selected, so the save leaves the backend with only
        // Band, id 11.
        vm.check(athletics.copy(selected = true), false)
        vm.check(band, true)
        vm.add(SaveSubscriptions(vm.state.value.newGroups))
        waitUntil("saved") { vm.state.value.closeGroups == FreeProduct }
        assertEquals(setOf(11L), LocalBackend.groupSubscriptions("ann"))
        vm.onMessageShown()
        // onMessageShown resets the close event.
        assertEquals(DefaultCloseAction, vm.state.value.closeGroups)
    }

    @Test
    fun withoutADeviceTheDeviceIsRegisteredAndTheGroupSubscribed() {
        val vm = viewModel("ann")
        waitUntil("groups loaded") { vm.state.value.groups.isNotEmpty() }
        // With no device registered yet, the backend holds no subscription set for the user at
        // all.
        assertNull(LocalBackend.groupSubscriptions("ann"))
        vm.check(band, true)
        vm.add(SaveSubscriptions(vm.state.value.newGroups))
        waitUntil("saved") { vm.state.value.closeGroups == FreeProduct }
        assertEquals(setOf(11L), LocalBackend.groupSubscriptions("ann"))
    }

    @Test
    fun signedOutNothingLoadsAndAFailedSaveStillCloses() {
        val vm = viewModel(null)
        // Band is selected without waiting for groups, because they never load when signed out.
        vm.check(band, true)
        vm.add(SaveSubscriptions(vm.state.value.newGroups))
        waitUntil("closed") { vm.state.value.closeGroups == FreeProduct }
        // The wait above ends at the close event; running the looper ten more times, about 200 ms,
        // lets late loads settle before checking that nothing arrived.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(emptyList<SchoolRecord>(), vm.state.value.groups)
        assertNull(LocalBackend.groupSubscriptions("ann"))
    }
}
