/*
 * Loads the locales the onboarding screen starts from and sends them to its view model as events.
 * The user's locale is sent only when fetching the signed-in user returns Success. On Failure
 * nothing is sent for it.
 */
package app.settings

import app.locale.GetCurrentLocaleUseCase
import app.messages.sync.AuthUserUseCase
import app.result.Failure
import app.result.Success
import model.ChatSession

import java.util.Locale

class InitLocaleRoutine(
    private val authUserUseCase: AuthUserUseCase,
    private val viewModel: TranslationsOnboardingViewModel,
    private val getCurrentLocale: GetCurrentLocaleUseCase,
) {
    suspend fun run() {
        val user = authUserUseCase.getAuthUser()
        when (user) {
            is Success -> viewModel.dispatch(UserLocaleReceived((user.data as ChatSession).locale))
            is Failure -> Unit
        }

        // Always runs, even after a failed user lookup. It turns the current-locale tag into a
        // Locale, for example "en-US", and dispatches it after the user locale.
        val appLocale = Locale.forLanguageTag(getCurrentLocale.execute().tag)
        viewModel.dispatch(AppLocaleReceived(appLocale))
    }
}
