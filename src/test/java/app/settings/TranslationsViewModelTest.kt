/*
 * Tests the language settings view model. It loads the supported locales from the backend, marks
 * the stored app language as current, and saves a chosen language back to LanguageRepository. The
 * API has no user, so the locale list loads without a token. With the backend stopped, the list
 * stays empty, no language is current and isLoading stays true.
 */
package app.settings

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.language.LanguageItem
import app.locale.GetCurrentLocaleUseCase
import app.locale.GetSupportedLocalesUseCase
import app.navigation.deeplink.waitUntil
import app.picker.LanguageList
import backend.LocalBackend
import languagedata.LanguageRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionApi

@RunWith(RobolectricTestRunner::class)
class TranslationsViewModelTest {
    private val languages = LanguageRepository(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
    )

    @After
    fun stopBackend() = LocalBackend.stop()

    private fun viewModel(api: SessionApi) =
        TranslationsViewModel(GetSupportedLocalesUseCase(api), GetCurrentLocaleUseCase(languages), languages)

    @Test
    fun languagesLoadWithTheCurrentOneAndTheChosenOneIsSaved() {
        languages.setLanguage("es-es")
        val vm = viewModel(signedInApi(null))
        waitUntil("languages loaded") { vm.state.value.languages.items.isNotEmpty() }
        // Locales arrive as tags in this order, and the current item pairs a display name with the
        // stored language's tag.
        assertEquals(listOf("en-US", "es-ES", "fr-FR"), vm.state.value.languages.items.map { it.tag })
        assertEquals(LanguageItem("español (España)", "es-ES"), vm.state.value.currentLanguage)

        // The last item is French, given the order checked above.
        val french = vm.state.value.languages.items.last()
        vm.dispatch(UpdateLanguage(french))
        waitUntil("language saved") { vm.state.value.currentLanguage == french }
        // The chosen locale is stored as the lower-case code "fr-fr".
        assertEquals("fr-fr", languages.getLanguage().code)
    }

    @Test
    fun failedLoadLeavesNoLanguages() {
        val api = signedInApi(null)
        LocalBackend.stop()
        val vm = viewModel(api)
        // Pumps the main looper for a second, because a failed load sets no value that could be
        // waited on.
        val end = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(LanguageList(emptyList()), vm.state.value.languages)
        assertNull(vm.state.value.currentLanguage)
        // isLoading stays true after the load fails.
        assertTrue(vm.state.value.isLoading)
    }
}
