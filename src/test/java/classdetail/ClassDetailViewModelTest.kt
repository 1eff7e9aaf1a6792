/*
 * These tests build ClassDetailViewModel, which drives the class switcher, and
 * ClassSectionViewModel, which drives the class page. Both run on real use cases over a signed-in
 * SessionApi backed by LocalBackend. The tests dispatch actions and poll each model's state with
 * waitUntil. Both models share one AuthUserUseCase and one ClassesRepository over the "app" shared
 * preferences, so a class switched in the first shows up in the second. The cases cover a guardian
 * whose classes are grouped by ward, a staff member whose own classes fall under a null ward, and
 * a session whose class request fails.
 */
package classdetail

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AmplitudeTracker
import app.badges.BadgesNotifier
import app.classes.ClassesRepository
import app.classes.SetCurrentClassUseCase
import app.flow.suspend.RoomsFeatureFlags
import app.messages.sync.AuthUserUseCase
import app.navigation.deeplink.waitUntil
import app.settings.signedInApi
import app.util.AnalyticsLogger
import app.wards.GetGuardianWardsList
import app.wards.SetCurrentWardUseCase
import app.wards.WardInfo
import backend.LocalBackend
import domain.ClassRoom
import java.io.IOException
import domain.ClassSection
import events.MessageFilter
import kotlinx.coroutines.runBlocking
import localflags.LocalFlagsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import remoteflags.RemoteFlagsSource
import session.SessionApi
import session.SessionRepository
import usecase.ConfigFetcher
import usecase.CurrentClassUseCase
import usecase.GetAllClassesUseCase
import usecase.SetWardClassListUseCase

@RunWith(RobolectricTestRunner::class)
class ClassDetailViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The class switcher's and the class page's view models on [api], as the activity component builds them. */
    private fun viewModels(api: SessionApi): Pair<ClassDetailViewModel, ClassSectionViewModel> {
        // The refresh runs to completion before either view model is built, so both start with the
        // signed-in user already loaded.
        val authUser = AuthUserUseCase(SessionRepository(api)).also { runBlocking { it.refresh() } }
        // This single repository is passed to every class use case, which is how a switch in one
        // model reaches the other.
        val classes = ClassesRepository(preferences)
        val detail = ClassDetailViewModel(
            AmplitudeTracker(AnalyticsLogger(1, "test")), GetAllClassesUseCase(api, classes), SetCurrentClassUseCase(preferences),
            SetWardClassListUseCase(api, classes), authUser, CurrentClassUseCase(classes), GetGuardianWardsList(api),
            SetCurrentWardUseCase(preferences), BadgesNotifier(api), ConfigFetcher(api),
        )
        val sections = ClassSectionViewModel(CurrentClassUseCase(classes), authUser, RoomsFeatureFlags(LocalFlagsStore(), RemoteFlagsSource()))
        return detail to sections
    }

    @Test
    fun loadsTheGuardiansClassesByWardAndSwitchesClassAndWard() {
        LocalBackend.start()
        LocalBackend.wards("gail").addAll(listOf(LocalBackend.Ward("w1", "Ada", "Ray"), LocalBackend.Ward("w2", "Ben", "Ray")))
        LocalBackend.classes("gail", "w1").addAll(listOf(LocalBackend.ClassRoom("c1", "r1", "Math 7"), LocalBackend.ClassRoom("c2", "r2", "Art")))
        LocalBackend.classes("gail", "w2").add(LocalBackend.ClassRoom("c3", "r3", "Science"))
        // Two unread rooms make hasUnreadBadges become true later in the test.
        LocalBackend.user("gail").roomsUnread = 2
        val (vm, sections) = viewModels(signedInApi("gail"))

        // The first class of the first ward, with room "r1", becomes the current class once
        // loading finishes.
        waitUntil("classes loaded") { vm.readState.classes.isNotEmpty() && vm.readState.currentRoomId == "r1" }
        val ada = WardInfo("w1", "Ada", "Ray")
        val ben = WardInfo("w2", "Ben", "Ray")
        // Classes are keyed by WardInfo, and each ClassRoom carries its ward id as a fourth value,
        // for example ClassRoom("c3", "r3", "Science", "w2") under the second ward.
        assertEquals(
            mapOf(ada to listOf(ClassRoom("c1", "r1", "Math 7", "w1"), ClassRoom("c2", "r2", "Art", "w1")), ben to listOf(ClassRoom("c3", "r3", "Science", "w2"))),
            vm.readState.classes,
        )
        waitUntil("class page shown") { sections.state.value.currentClassName == "Math 7" }
        assertTrue(ClassSection.STREAMS in sections.state.value.sections)
        waitUntil("badges") { vm.readState.hasUnreadBadges }

        // Filtering with "sci" matches only "Science". The first ward stays in the result with an
        // empty list instead of being dropped.
        vm.dispatch(FilterClasses("sci"))
        waitUntil("filtered") { vm.readState.filteredClasses[ada] == emptyList<ClassRoom>() }
        assertEquals(listOf("Science"), (vm.readState.filteredClasses[ben] as List<*>).map { (it as ClassRoom).name })

        // The log is cleared so that the single class_switched entry found below can only come
        // from this switch.
        ShadowLog.clear()
        vm.dispatch(OpenSwitcher)
        // The arguments are room id, class id and ward id. Choosing a class under another ward
        // also saves that ward.
        vm.dispatch(SelectClass("r3", "c3", "w2"))
        waitUntil("class switched") { vm.readState.currentRoomId == "r3" && sections.state.value.currentClassName == "Science" }
        assertEquals(MessageFilter, vm.readState.closeAction)
        // After the switch, the filter is reset, so the filtered map equals the full map again.
        assertEquals(vm.readState.classes, vm.readState.filteredClasses)
        assertEquals("w2", preferences.getString("current_ward_id", null))
        val switched = ShadowLog.getLogsForTag("Analytics").map { it.msg }.single { it.startsWith("class_switched") }
        // The analytics message names both rooms, "r1" before the switch and "r3" after it.
        assertTrue(switched, "room_id_from=r1" in switched && "room_id_to=r3" in switched)

        vm.dispatch(CloseSwitcher)
        waitUntil("switcher closed") { !vm.readState.isSwitcherVisible }
    }

    @Test
    fun aStaffMembersOwnClassesComeUnderNoWardAndSwitchingKeepsTheWard() {
        LocalBackend.start()
        LocalBackend.user("sam").guardian = false
        // A user who is not a guardian gets their own classes, requested without a ward.
        LocalBackend.classes("sam").addAll(listOf(LocalBackend.ClassRoom("c9", "r9", "Homeroom"), LocalBackend.ClassRoom("c10", "r10", "Drama")))
        // A ward id is stored in advance, so the test can show that switching among classes with
        // no ward leaves it unchanged.
        preferences.edit().putString("current_ward_id", "w7").apply()
        val (vm, _) = viewModels(signedInApi("sam"))
        waitUntil("own classes") { vm.readState.classes.isNotEmpty() && vm.readState.currentRoomId == "r9" }
        // Without a ward, the map has a single null key, and each ClassRoom is built with three
        // values.
        assertEquals(mapOf(null to listOf(ClassRoom("c9", "r9", "Homeroom"), ClassRoom("c10", "r10", "Drama"))), vm.readState.classes)

        vm.dispatch(SelectClass("r10", "c10", null))
        waitUntil("class switched") { vm.readState.currentRoomId == "r10" }
        assertEquals("w7", preferences.getString("current_ward_id", null))
    }

    @Test
    fun aFailedClassLoadLeavesTheSwitcherEmpty() {
        LocalBackend.start()
        LocalBackend.wards("gail").add(LocalBackend.Ward("w1", "Ada", "Ray"))
        LocalBackend.user("gail").roomsUnread = 1
        val api = signedInApi("gail")
        // The delegate forwards every call to the real api except classes, which always throws.
        val failing = object : SessionApi by api {
            override suspend fun classes(wardId: String?): List<ClassRoom> = throw IOException("classes unavailable")
        }
        val (vm, sections) = viewModels(failing)
        // The badge load still succeeds. The extra 500 ms wait gives the failed class load time to
        // settle before the state is checked.
        waitUntil("badges") { vm.readState.hasUnreadBadges }
        val end = System.currentTimeMillis() + 500
        waitUntil("idle") { System.currentTimeMillis() > end }
        assertTrue(vm.readState.classes.isEmpty())
        // With no classes loaded, the class page shows no class name.
        assertEquals("", sections.state.value.currentClassName)
    }
}
