package app.viewmodel.state

import app.settings.AppLocaleReceived
import app.settings.OnLanguageSelected
import app.settings.TranslationsOnboardingState
import app.settings.TranslationsOnboardingViewModel
import app.settings.UserLocaleReceived
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A view model's state updates, by [kind]: for the first-run language page, 22 takes the user's locale (it is also the
 * selected one), 23 the app's locale and 24 the locale picked on the page.
 */
class ViewStateUpdater(
    private val viewModel: TranslationsOnboardingViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : Function3<Any?, Any?, Continuation<Unit>, Any?> {
    override fun invoke(event: Any?, update: Any?, continuation: Continuation<Unit>): Any? {
        @Suppress("UNCHECKED_CAST")
        val onState = update as (TranslationsOnboardingState) -> Unit
        val state = viewModel.state.value
        when (kind) {
            22 -> (event as UserLocaleReceived).userLocale.let { onState(state.copy(userLocale = it, selectedLocale = it)) }
            23 -> onState(state.copy(appLocale = (event as AppLocaleReceived).appLocale))
            24 -> onState(state.copy(selectedLocale = (event as OnLanguageSelected).language))
        }
        return Unit
    }

    /** The call of a suspending handler, as the media pages' and thread's collectors make it: the event and the update. */
    @JvmName("invokeSuspending")
    suspend operator fun invoke(event: Any?, update: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> invoke(event, update, continuation) }
}
