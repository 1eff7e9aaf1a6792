package app.viewmodel.state

import app.messages.contacts.ChatViewModel2
import app.messages.contacts.OnShowTotalItems
import app.messages.ui2.GlobalMessageActionsViewModel
import app.messages.ui2.OnClickDeleteMessageOption
import app.messages.ui2.ReadStatusEvent
import app.messages.ui2.Visible
import app.settings.AppLocaleReceived
import app.settings.OnLanguageSelected
import app.settings.TranslationsOnboardingState
import app.settings.TranslationsOnboardingViewModel
import app.settings.UserLocaleReceived
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A view model's state updates, by [kind]: for the message thread's actions view model, 14 marks the thread read and
 * 15 shows the delete dialog for the message; for the quick contacts' view model, 16 shows the search's total
 * ([OnShowTotalItems]); for the first-run language page, 22 takes the user's locale (it is also
 * the selected one), 23 the app's locale and 24 the locale picked on the page.
 */
class ViewStateUpdater(
    private val viewModel: Any,
    continuation: Continuation<*>?,
    private val kind: Int,
) : Function3<Any?, Any?, Continuation<Unit>?, Any?> {
    /** The update is made at once; the continuation (none where the thread's view model calls it) is not used. */
    override fun invoke(event: Any?, update: Any?, continuation: Continuation<Unit>?): Any? {
        if (kind == 14 || kind == 15) {
            val thread = viewModel as GlobalMessageActionsViewModel
            if (kind == 14) {
                thread.getChatUserUseCase.markRead((event as ReadStatusEvent).cid)
            } else {
                @Suppress("UNCHECKED_CAST")
                (update as (Any?) -> Unit)(thread.state.value.copy(deleteDialog = Visible((event as OnClickDeleteMessageOption).deleteMessageInfo)))
            }
            return Unit
        }
        if (kind == 16) {
            @Suppress("UNCHECKED_CAST")
            (update as (Any?) -> Unit)((viewModel as ChatViewModel2).state.value.copy(totalItems = (event as OnShowTotalItems).totalItems))
            return Unit
        }
        @Suppress("UNCHECKED_CAST")
        val onState = update as (TranslationsOnboardingState) -> Unit
        val state = (viewModel as TranslationsOnboardingViewModel).state.value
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

    /** The same call as the quick contacts' collectors make it, with a lambda that takes the new state. */
    suspend operator fun invoke(event: Any?, update: (Any?) -> Unit): Any? = invoke(event, update as Any?)
}
