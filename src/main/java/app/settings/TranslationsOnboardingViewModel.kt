/*
 * View model for the translations onboarding screen. It works as an event-driven state holder. Its
 * init block registers a handler for each of six event types and then launches InitLocaleRoutine.
 * That routine dispatches UserLocaleReceived and AppLocaleReceived back into this model, where
 * ViewStateUpdater handlers fold them into the state. Selecting, confirming, closing and
 * error-shown events arrive later from the screen.
 */
package app.settings

import app.locale.GetCurrentLocaleUseCase
import app.locale.GetSupportedLocalesUseCase
import app.messages.sync.AuthUserUseCase
import app.mvi.StateViewModel
import app.preferences.AttachmentMeta
import app.viewmodel.state.ViewStateUpdater
import events.DefaultCloseAction

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import java.util.Locale

class TranslationsOnboardingViewModel(
    getCurrentLocale: GetCurrentLocaleUseCase,
    getAuthUserUseCase: AuthUserUseCase,
    setPreferredLanguageUseCase: AttachmentMeta,
    val getSupportedLocales: GetSupportedLocalesUseCase,
) : StateViewModel<TranslationsOnboardingState, TranslationsOnboardingEvent>() {
    companion object {
        /**
         * An extension in the companion that returns the current state snapshot, for callers
         * holding a view model reference.
         */
        fun TranslationsOnboardingViewModel.getState(): TranslationsOnboardingState {
            return state.value
        }
    }

    init {
        // The three locale events go to ViewStateUpdater, with the same view model and a different
        // number for each.
        on(
            kClass = UserLocaleReceived::class.java,
            callback = ViewStateUpdater(this, null, 22)
        )
        on(
            kClass = AppLocaleReceived::class.java,
            callback = ViewStateUpdater(this, null, 23)
        )
        on(
            kClass = OnLanguageSelected::class.java,
            callback = ViewStateUpdater(this, null, 24)
        )
        // setPreferredLanguageUseCase is used only by this confirm handler (ChatSuspendLambda case 7 is out of the build).
        on(
            kClass = OnConfirmLanguage::class.java,
            callback = OnboardingSuspendLambda(this, setPreferredLanguageUseCase, null, 2)
        )
        on(
            kClass = OnCloseScreenHandled::class.java,
            callback = OnboardingSuspendLambda(this, null, 0)
        )
        on(
            kClass = OnErrorShown::class.java,
            callback = OnboardingSuspendLambda(this, null, 1)
        )

        // Launched after every on(...) call, so the locale events the routine dispatches find
        // their handlers already registered.
        viewModelScope.launch {
            InitLocaleRoutine(
                authUserUseCase = getAuthUserUseCase,
                viewModel = this@TranslationsOnboardingViewModel,
                getCurrentLocale = getCurrentLocale
            ).run()
        }
    }

    override fun initialState(): TranslationsOnboardingState {
        // Until the routine reports otherwise, all three locales start as the device default, and
        // both event slots start as DefaultCloseAction.
        val locale = Locale.getDefault()
        return TranslationsOnboardingState(
            userLocale = locale,
            appLocale = Locale.getDefault(),
            selectedLocale = locale,
            closeScreenEvent = DefaultCloseAction,
            showErrorEvent = DefaultCloseAction,
        )
    }
}
