/*
 * Tests the onboarding language picker. It offers the account's locale from the backend and the
 * app's stored language, and preselects the account's. On confirm it saves the selected language
 * to LanguageRepository and raises a close signal, but not when the language is one the app does
 * not offer or when nothing loaded. Events go in through dispatch. closeScreenEvent becomes
 * FreeProduct after a confirm that saves and returns to DefaultCloseAction after
 * OnCloseScreenHandled.
 */
package app.settings

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.locale.GetCurrentLocaleUseCase
import app.locale.GetSupportedLocalesUseCase
import app.messages.sync.AuthUserUseCase
import app.navigation.deeplink.waitUntil
import app.preferences.AttachmentMeta
import backend.LocalBackend
import events.DefaultCloseAction
import events.FreeProduct
import languagedata.LanguageRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionApi
import session.SessionRepository
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TranslationsOnboardingViewModelTest {
    /**
     * The view model reads and writes this repository, and the test reads it to check what was
     * saved.
     */
    private val languages = LanguageRepository(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
    )

    @After
    fun stopBackend() = LocalBackend.stop()

    private fun viewModel(api: SessionApi) = TranslationsOnboardingViewModel(
        GetCurrentLocaleUseCase(languages), AuthUserUseCase(SessionRepository(api)), AttachmentMeta(languages),
        GetSupportedLocalesUseCase(api),
    )

    /**
     * Pumps the main looper every 20 ms until the time is up. The tests use it where they check
     * that nothing happens, so there is no state change to wait on.
     */
    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun offersTheAccountsAndTheAppsLanguageAndSavesTheChosenOne() {
        LocalBackend.user("ana").locale = "fr-FR"
        // The stored code is lower case, but the state's app locale is expected to carry the tag
        // "es-ES".
        languages.setLanguage("es-es")
        val vm = viewModel(signedInApi("ana"))
        // Both locales must have arrived, and after that the account's locale is the one
        // preselected.
        waitUntil("locales received") { vm.state.value.userLocale == Locale.FRANCE && vm.state.value.appLocale.toLanguageTag() == "es-ES" }
        assertEquals(Locale.FRANCE, vm.state.value.selectedLocale)

        // Selection moves to the app's locale and then back to French, and each step is awaited
        // before the next.
        vm.dispatch(OnLanguageSelected(vm.state.value.appLocale))
        waitUntil("app language selected") { vm.state.value.selectedLocale.toLanguageTag() == "es-ES" }
        vm.dispatch(OnLanguageSelected(Locale.FRANCE))
        waitUntil("account language selected") { vm.state.value.selectedLocale == Locale.FRANCE }
        vm.dispatch(OnConfirmLanguage)
        waitUntil("page asked to close") { vm.state.value.closeScreenEvent == FreeProduct }
        // The confirmed locale is saved as the lower-case code "fr-fr".
        assertEquals("fr-fr", languages.getLanguage().code)

        vm.dispatch(OnCloseScreenHandled)
        waitUntil("close handled") { vm.state.value.closeScreenEvent == DefaultCloseAction }
    }

    @Test
    fun aLanguageThatTheAppDoesNotOfferIsNotSaved() {
        // German is preselected from the account. Confirming it leaves the stored "es-es" in place
        // and raises no close signal.
        LocalBackend.user("jo").locale = "de-DE"
        languages.setLanguage("es-es")
        val vm = viewModel(signedInApi("jo"))
        waitUntil("locales received") { vm.state.value.selectedLocale == Locale.GERMANY }
        vm.dispatch(OnConfirmLanguage)
        idleFor(1_000)
        assertEquals("es-es", languages.getLanguage().code)
        assertEquals(DefaultCloseAction, vm.state.value.closeScreenEvent)
    }

    @Test
    fun withTheBackendDownOnlyTheAppsLanguageArrivesAndNothingIsSaved() {
        val api = signedInApi(null)
        LocalBackend.stop()
        languages.setLanguage("fr-fr")
        val vm = viewModel(api)
        waitUntil("app locale received") { vm.state.value.appLocale == Locale.FRANCE }
        // With the user unreachable, the account locale falls back to the device default.
        assertEquals(Locale.getDefault(), vm.state.value.userLocale)
        vm.dispatch(OnConfirmLanguage)
        idleFor(1_000)
        assertEquals("fr-fr", languages.getLanguage().code)
        assertEquals(DefaultCloseAction, vm.state.value.closeScreenEvent)
    }
}
