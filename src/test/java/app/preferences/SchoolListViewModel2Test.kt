/*
 * Tests a school-picker view model that lists the schools the local backend returns for a user,
 * selects the default school stored in shared preferences, and writes a new default only when a
 * chosen school is saved. Each test builds the view model through viewModel, which gives the get
 * and set default use cases the same "app" preferences file, so a default written before
 * construction is what the view model reads. The first test runs click, save and consume in that
 * order, and each step is awaited. The second test has no user and checks the empty fallbacks.
 */
package app.preferences

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecase.ConfigFetcher

@RunWith(RobolectricTestRunner::class)
class SchoolListViewModel2Test {
    /**
     * The test writes defaults into this file and reads them back from it, and the view model's
     * getter and setter use the same file.
     */
    private val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * A null user gives an API with no bearer token.
     */
    private fun viewModel(user: String?) = SchoolListViewModel2(
        ConfigFetcher(signedInApi(user)), GetDefaultSchoolIdUseCase(preferences), SetDefaultSchoolIdUseCase(preferences), EventMapper(0),
    )

    @Test
    fun theSchoolsLoadWithTheDefaultChosenAndAnotherChoiceIsSaved() {
        LocalBackend.start()
        LocalBackend.schools("ann").addAll(listOf(LocalBackend.School(1, "North High"), LocalBackend.School(2, "South Middle")))
        // The default is stored before the view model exists. The expected selection is school 2,
        // which is not the first school listed.
        SetDefaultSchoolIdUseCase(preferences).set(2)
        val vm = viewModel("ann")
        waitUntil("schools loaded") { vm.currentState.schools.size == 2 }
        assertEquals(listOf("North High", "South Middle"), vm.currentState.schools.map { it.name })
        assertEquals(2L, vm.currentState.selected?.id)

        // Clicking North High leaves items holding just that school, as the next assertions show.
        vm.add(ClickedItem(SchoolItem("North High", 1), vm.currentState.items))
        waitUntil("chosen") { vm.currentState.selected?.id == 1L }
        assertEquals(listOf(SchoolItem("North High", 1)), vm.currentState.items)
        vm.add(SaveDefaultOrg(vm.currentState.items))
        // FreeProduct in setDefaultSchoolId is the sign that the save finished, so the stored id
        // is read only after this wait.
        waitUntil("saved") { vm.currentState.setDefaultSchoolId == FreeProduct }
        assertEquals(1L, preferences.getLong(GetDefaultSchoolIdUseCase.KEY, 0))
        // Consuming the signal sets it back to DefaultCloseAction.
        vm.onSetDefaultSchoolIdConsumed()
        assertEquals(DefaultCloseAction, vm.currentState.setDefaultSchoolId)
    }

    @Test
    fun schoolsThatFailToLoadLeaveTheListEmptyAndNothingIsSavedWithoutAChoice() {
        val vm = viewModel(null)
        // No state change marks the end of the failed load, so the test pumps the main looper 25
        // times with a 20 ms sleep each, about half a second.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(vm.currentState.schools.isEmpty())
        // With no schools, items still holds one placeholder item.
        assertEquals(listOf(SchoolItem("", 0)), vm.currentState.items)

        // Saving with nothing chosen leaves the signal at DefaultCloseAction and writes no default
        // key.
        vm.add(SaveDefaultOrg(emptyList()))
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(DefaultCloseAction, vm.currentState.setDefaultSchoolId)
        assertTrue(!preferences.contains(GetDefaultSchoolIdUseCase.KEY))
    }
}
