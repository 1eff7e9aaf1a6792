package app.settings

import app.locale.model.LocaleInfo
import app.preferences.AttachmentMeta
import app.result.Success
import events.DefaultCloseAction
import events.FreeProduct
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The first-run language page's event handlers, by [kind]: 0 marks the close request handled, 1 the error shown, 2
 * confirms the selected language (in place of `ChatSuspendLambda` case 7, out of the build): it looks the selected
 * locale's tag up among the languages that the app offers and saves that one ([useCase]); a failed load or no match
 * leaves all as it is; once saved the page is asked to close, and a failed save raises the error.
 */
class OnboardingSuspendLambda(
    private val viewModel: TranslationsOnboardingViewModel,
    private val useCase: AttachmentMeta?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : Function3<Any?, Any?, Continuation<Unit>, Any?> {
    constructor(viewModel: TranslationsOnboardingViewModel, continuation: Continuation<*>?, kind: Int) :
        this(viewModel, null, continuation, kind)

    override fun invoke(event: Any?, update: Any?, continuation: Continuation<Unit>): Any? {
        @Suppress("UNCHECKED_CAST")
        val onState = update as (TranslationsOnboardingState) -> Unit
        return suspend { run(onState) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun run(onState: (TranslationsOnboardingState) -> Unit) {
        val state = viewModel.state.value
        when (kind) {
            0 -> onState(state.copy(closeScreenEvent = DefaultCloseAction))
            1 -> onState(state.copy(showErrorEvent = DefaultCloseAction))
            else -> {
                val loaded = viewModel.getSupportedLocales.execute() as? Success ?: return
                val tag = state.selectedLocale.toLanguageTag()
                @Suppress("UNCHECKED_CAST")
                val language = (loaded.data as List<LocaleInfo>).firstOrNull { it.tag == tag } ?: return
                val saved = useCase!!.saveLanguage(language)
                val now = viewModel.state.value
                onState(if (saved is Success) now.copy(closeScreenEvent = FreeProduct) else now.copy(showErrorEvent = FreeProduct))
            }
        }
    }
}
