/*
 * Tests the settings hub view model against the local backend. It loads the user, their rooms
 * user, their subscriptions, the stored app locale and the supported locales; it saves profile
 * edits, emits a language-selection effect, and on logout removes the stored tokens and class
 * data. viewModel builds real dependencies over the "app" preferences and the given API, and loads
 * the session and the supported locales with runBlocking before the view model is built. State is
 * read from state.value, and one-off effects are read from the effects flow.
 */
package app.preferences

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.analytics.AmplitudeTracker
import app.chat.usecases.ChatUseCases
import app.classes.ClassesRepository
import app.locale.GetCurrentLocaleUseCase
import app.locale.GetSupportedLocalesUseCase
import app.messages.sync.AuthUserUseCase
import app.navigation.deeplink.waitUntil
import app.rooms.GetRoomsUserUseCase
import app.settings.signedInApi
import app.subscriptions.GetSubscriptionsUseCase
import app.util.AnalyticsLogger
import auth.AuthManager
import auth.AuthRepository
import backend.LocalBackend
import cleanup.ClearInfoDataUseCase
import jo.B0_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import languagedata.LanguageRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionApi
import session.SessionRepository

@RunWith(RobolectricTestRunner::class)
class SettingsViewModel2Test {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The tests seed this file directly with the language, tokens and class id that the
     * repositories built in viewModel read.
     */
    private val preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    @After
    fun stopBackend() = LocalBackend.stop()

    /** The settings hub's view model on [api], as the app builds it, after the session has been loaded. */
    private fun viewModel(api: SessionApi): SettingsViewModel2 {
        // The session is loaded before AuthUserUseCase receives it, so the view model starts with
        // the session already fetched.
        val sessions = SessionRepository(api).also { runBlocking { it.load() } }
        // Supported locales are fetched up front in the same blocking way.
        val supportedLocales = GetSupportedLocalesUseCase(api).also { runBlocking { it.execute() } }
        val authRepository = AuthRepository(preferences)
        val authManager = AuthManager(context)
        return SettingsViewModel2(
            AmplitudeTracker(AnalyticsLogger(1, "test")), authManager, ClassesRepository(preferences),
            supportedLocales, ClearInfoDataUseCase(preferences),
            GetRoomsUserUseCase(api), AuthUserUseCase(sessions), ChatUseCases(authRepository, authManager) { B0_2() },
            GetCurrentLocaleUseCase(LanguageRepository(preferences)), GetSubscriptionsUseCase(api),
        )
    }

    @Test
    fun showsTheSignedInUserAndTheirSettingsAndSavesTheProfile() {
        LocalBackend.user("sam").apply { firstName = "Sam"; lastName = "Lee" }
        // The language is stored in lower case, "fr-fr", but the state's code is expected to read
        // "fr-FR".
        preferences.edit().putString("app_language", "fr-fr").apply()
        val vm = viewModel(signedInApi("sam"))
        // Waits until user, rooms user, subscriptions and locale have all arrived, whatever order
        // they load in.
        waitUntil("settings loaded") {
            vm.state.value.user != null && vm.state.value.roomsUser != null && vm.state.value.subscriptions != null &&
                vm.state.value.selectedLocale.code.isNotEmpty()
        }
        assertEquals("Sam", vm.state.value.user!!.firstName)
        assertEquals("sam", vm.state.value.roomsUser!!.userId)
        assertEquals("fr-FR", vm.state.value.selectedLocale.code)
        // Supported locales are awaited on their own, after the other parts.
        waitUntil("languages loaded") { vm.state.value.supportedLocales.isNotEmpty() }

        vm.onEvent(ProfileSaved("Samuel", "Lee-Park"))
        waitUntil("profile saved") { vm.state.value.user!!.firstName == "Samuel" }
        assertEquals("Lee-Park", vm.state.value.user!!.lastName)

        // Collection starts before the event is sent, and first() stops it after a single effect,
        // which lands in this variable.
        var effect: Any? = null
        vm.viewModelScope.launch { effect = vm.effects.first() }
        vm.onEvent(LanguageSelection)
        waitUntil("language effect") { effect != null }
        assertEquals(SettingsV2Event.OnLanguageSelection(vm.state.value.selectedLocale), effect)
    }

    @Test
    fun logoutForgetsTheTokensAndTheUsersData() {
        // Seeds tokens and a current class id as though a user were already signed in.
        preferences.edit().putString("access_token", "a").putString("refresh_token", "r")
            .putString("current_class_id", "c1").apply()
        val vm = viewModel(signedInApi("pat"))
        vm.onEvent(LogoutRequested)
        // Logout has finished once both the access token and the class id are gone from
        // preferences. The refresh token is checked through AuthRepository afterwards.
        waitUntil("signed out") { !preferences.contains("access_token") && !preferences.contains("current_class_id") }
        assertNull(AuthRepository(preferences).refreshToken())
        assertFalse(vm.state.value.isLoading)
    }

    @Test
    fun withTheBackendDownTheHubStaysEmpty() {
        // Building the API starts the backend, and stopping it afterwards leaves an API whose
        // every request fails.
        val api = signedInApi(null)
        LocalBackend.stop()
        val vm = viewModel(api)
        // The locale comes from preferences, so it still arrives, while every part that comes from
        // the backend stays null or empty.
        waitUntil("locale loaded") { vm.state.value.selectedLocale.code.isNotEmpty() }
        assertNull(vm.state.value.user)
        assertNull(vm.state.value.roomsUser)
        assertNull(vm.state.value.subscriptions)
        assertTrue(vm.state.value.supportedLocales.isEmpty())
    }
}
