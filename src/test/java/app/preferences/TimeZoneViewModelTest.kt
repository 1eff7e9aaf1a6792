/*
 * Tests the time-zone page and its view model. The page lists the backend's time zones and marks
 * the user's current one; tapping a zone saves it at the backend; a ClickBack event makes the page
 * call navigateBack. The first test takes the view model from MainActivity through Hilt, so its
 * dependencies are injected, then hosts TimeZonePage in a separate bare ComponentActivity that
 * shares that instance. The second test builds the view model by hand on an API whose backend is
 * stopped. The screen extension reads state as TimeZoneScreenState.
 */
package app.preferences

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.deeplink.waitUntil
import app.onboarding.landOn
import app.settings.signedInApi
import backend.LocalBackend
import com.branelor.app.R
import com.branelor.app.main.activity.MainActivity
import com.branelor.media.settings.ui.TimeZonePage
import events.DefaultCloseAction
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timezone.GetTimeZonesUseCase
import timezone.UserTimeZoneUseCase

@RunWith(RobolectricTestRunner::class)
class TimeZoneViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopBackend() = LocalBackend.stop()

    /**
     * The cast throws ClassCastException whenever state holds another type.
     */
    private val TimeZoneViewModel.screen get() = state.value as TimeZoneScreenState

    @Test
    fun pageListsTheBackendsTimeZonesSavesTheOneTappedAndClosesOnBack() {
        LocalBackend.start()
        // The backend's time zones are cut down to two, so the loaded list can be checked by size.
        LocalBackend.timeZones.retainAll(listOf("Asia/Tokyo", "Europe/Paris"))
        LocalBackend.user("guardian").timeZone = "Europe/Paris"
        val main = ActivityScenario.launch(MainActivity::class.java)
        compose.landOn(main, R.id.main_screen)
        lateinit var vm: TimeZoneViewModel
        // HiltViewModelFactory wraps the activity's default factory, so the view model is created
        // with its injected dependencies and stored in MainActivity's ViewModelStore.
        main.onActivity { vm = ViewModelProvider(it, HiltViewModelFactory(it, it.defaultViewModelProviderFactory))[TimeZoneViewModel::class.java] }
        var closed = 0
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric can launch ComponentActivity only once it is registered with the shadow
        // package manager.
        shadowOf(ctx.packageManager).addActivityIfNotPresent(ComponentName(ctx, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            // The page gets the same view model instance, and navigateBack only counts its calls.
            it.setContent { TimeZonePage(navigateBack = { closed++ }, timeZoneViewModel = vm) }
        }
        waitUntil("loaded") { vm.screen.timeZones.size == 2 && vm.screen.currentTimeZone == "Europe/Paris" }
        // Tapping the zone's text is the only trigger of the save awaited next.
        compose.onNodeWithText("Asia/Tokyo").performClick()
        waitUntil("saved") { LocalBackend.user("guardian").timeZone == "Asia/Tokyo" }
        assertEquals("Asia/Tokyo", vm.screen.currentTimeZone)

        // The back event goes straight to the view model. waitForIdle lets the page react before
        // the counter is checked.
        vm.emit(ClickBack)
        compose.waitForIdle()
        // navigateBack was called exactly once, and the close signal ends at DefaultCloseAction.
        assertEquals(1, closed)
        assertEquals(DefaultCloseAction, vm.screen.closeTimeZone)
    }

    @Test
    fun failedLoadKeepsNoTimeZonesAndNoUserTimeZoneIsEmpty() {
        val api = signedInApi("ann")
        LocalBackend.stop()
        val userTimeZone = UserTimeZoneUseCase(api)
        // The same UserTimeZoneUseCase instance fills both of its parameters.
        val vm = TimeZoneViewModel(userTimeZone, GetTimeZonesUseCase(api), userTimeZone)
        // The load is done when its coroutine has ended (the event handlers and the user time zone's collection run on).
        val running = vm.viewModelScope.coroutineContext.job.children.count()
        waitUntil("load failed") { vm.viewModelScope.coroutineContext.job.children.count() == running - 1 }
        // A failed load leaves an empty list, an empty current zone and the default close action.
        assertEquals(TimeZoneScreenState(emptyList(), "", DefaultCloseAction), vm.screen)
    }
}
