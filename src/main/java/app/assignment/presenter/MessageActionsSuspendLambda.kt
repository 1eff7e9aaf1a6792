/*
 * Runs one of twenty coroutine handlers, cases 0 to 19, behind a single Function3 type. The caller
 * holds a template instance that carries the receiver. Each invoke casts the incoming arguments,
 * builds a fresh instance with the same case index, stores the event or callback in savedValue,
 * and immediately calls invokeSuspend on it. invokeSuspend switches on caseIndex again and casts
 * capturedReceiver to the expected view model or holder. It then feeds a copied state into the
 * stored callback, posts an action or effect, writes saved state, or returns a computed value. No
 * case waits on anything, so each call finishes before invoke returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.assignment.presenter

import R3.N_2
import R3.X0_2
import androidx.lifecycle.viewModelScope
import app.viewmodel.state.AttachmentSource
import app.viewmodel.state.SearchResultSelected
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import app.messages.contacts.ContactSelectionAction
import app.messages.contacts.ContactUserIdLookup
import app.messages.contacts.ChatViewModel2
import app.messages.ui.AttachmentDownloadCoroutine
import app.messages.ui.AttachmentEvent
import app.messages.ui.AttachmentRemovedEvent
import app.messages.ui.AttachmentSelected
import app.messages.ui.AttachmentsUiState
import app.messages.ui.ContactSelectedEvent
import app.messages.ui.DraftClearedEvent
import app.messages.ui.DraftClearedState
import app.messages.ui.GlobalMessagesViewModel
import io.getstream.chat.android.models.InitializationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import members.ChannelMembersViewModel
import members.MemberSelected
import app.preferences.NotificationSettingsViewModel
import app.preferences.SchoolListViewModel
import app.preferences.SchoolListViewModel2
import preferences.SettingsV2ViewModel
import app.preferences.SettingsViewModel
import app.preferences.SettingsViewModel2
import app.preferences.TimeZoneViewModel
import uistate.DefaultCloseAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several suspend lambdas merged into one class; [caseIndex] selects the handler that runs.
 */
class MessageActionsSuspendLambda(
    arity: Int,
    val caseIndex: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Continuation<Any?>?, Any?> {
    /**
     * Per-call payload, such as the Throwable, the state callback or the event, written by invoke
     * on the fresh instance before invokeSuspend reads it; it stays null on the template instance.
     */
    var savedValue: Any? = null
    /**
     * The object a handler acts on; invoke copies it from the template into each fresh instance,
     * except in cases 12 and 13, which take it from the second argument.
     */
    var capturedReceiver: Any? = null

    /**
     * Fixes the arity at 3, matching Function3's two values plus the continuation.
     */
    constructor(capturedReceiver: Any?, completion: Continuation<Any?>?, caseIndex: Int) : this(3, caseIndex, completion) {
        this.capturedReceiver = capturedReceiver
    }

    /**
     * Never runs a handler on this instance; a new instance per call keeps savedValue from being
     * shared between calls. A payload of the wrong type throws ClassCastException before any
     * handler code runs, and an index outside 0 to 19 throws IllegalStateException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>?): Any? = when (caseIndex) {
        0 -> MessageActionsSuspendLambda(capturedReceiver, p3, 0).also {
            it.savedValue = p2 as Throwable
        }.invokeSuspend(Result.success(Unit))
        1 -> MessageActionsSuspendLambda(capturedReceiver, p3, 1).also {
            it.savedValue = p2 as Function1<*, *>
        }.invokeSuspend(Result.success(Unit))
        2 -> MessageActionsSuspendLambda(capturedReceiver, p3, 2).also {
            it.savedValue = p2 as Function1<*, *>
        }.invokeSuspend(Result.success(Unit))
        3 -> MessageActionsSuspendLambda(capturedReceiver, p3, 3).also {
            it.savedValue = p2 as Function1<*, *>
        }.invokeSuspend(Result.success(Unit))
        4 -> MessageActionsSuspendLambda(capturedReceiver, p3, 4).also {
            it.savedValue = p2 as Function1<*, *>
        }.invokeSuspend(Result.success(Unit))
        5 -> MessageActionsSuspendLambda(capturedReceiver, p3, 5).also {
            it.savedValue = p2 as Function1<*, *>
        }.invokeSuspend(Result.success(Unit))
        6 -> MessageActionsSuspendLambda(capturedReceiver, p3, 6).also {
            it.savedValue = p2 as Function1<*, *>
        }.invokeSuspend(Result.success(Unit))
        7 -> MessageActionsSuspendLambda(capturedReceiver, p3, 7).also {
            it.savedValue = p2 as Function1<*, *>
        }.invokeSuspend(Result.success(Unit))
        8 -> MessageActionsSuspendLambda(capturedReceiver, p3, 8).also {
            it.savedValue = p2 as Function1<*, *>
        }.invokeSuspend(Result.success(Unit))
        9 -> MessageActionsSuspendLambda(capturedReceiver, p3, 9).also {
            it.savedValue = p2 as Function1<*, *>
        }.invokeSuspend(Result.success(Unit))
        10 -> MessageActionsSuspendLambda(capturedReceiver, p3, 10).also {
            it.savedValue = p1 as SearchResultSelected
        }.invokeSuspend(Result.success(Unit))
        11 -> MessageActionsSuspendLambda(capturedReceiver, p3, 11).also {
            it.savedValue = p1 as ContactSelectionAction
        }.invokeSuspend(Result.success(Unit))
        // The primary constructor is used here because the receiver comes from p2, so the
        // template's capturedReceiver plays no part in cases 12 and 13.
        12 -> MessageActionsSuspendLambda(3, 12, p3).also {
            it.savedValue = p1 as Map<*, *>
            it.capturedReceiver = p2
        }.invokeSuspend(Result.success(Unit))
        13 -> MessageActionsSuspendLambda(3, 13, p3).also {
            it.savedValue = p1 as InitializationState
            it.capturedReceiver = p2 as String
        }.invokeSuspend(Result.success(Unit))
        14 -> MessageActionsSuspendLambda(capturedReceiver, p3, 14).also {
            it.savedValue = p1 as AttachmentEvent
        }.invokeSuspend(Result.success(Unit))
        15 -> MessageActionsSuspendLambda(capturedReceiver, p3, 15).also {
            it.savedValue = p1 as AttachmentRemovedEvent
        }.invokeSuspend(Result.success(Unit))
        16 -> MessageActionsSuspendLambda(capturedReceiver, p3, 16).also {
            it.savedValue = p1 as ContactSelectedEvent
        }.invokeSuspend(Result.success(Unit))
        17 -> MessageActionsSuspendLambda(capturedReceiver, p3, 17).also {
            it.savedValue = p1 as AttachmentSelected
        }.invokeSuspend(Result.success(Unit))
        18 -> MessageActionsSuspendLambda(capturedReceiver, p3, 18).also {
            it.savedValue = p1 as DraftClearedEvent
        }.invokeSuspend(Result.success(Unit))
        19 -> MessageActionsSuspendLambda(capturedReceiver, p3, 19).also {
            it.savedValue = p1 as MemberSelected
        }.invokeSuspend(Result.success(Unit))
        // Cases 20 to 29, the message thread's, moved unchanged into app.messages.ui2.ThreadMessageActionsLambda.
        else -> error("case $caseIndex is ThreadMessageActionsLambda's")
    }

    /**
     * Every case first calls result.getOrThrow(), so a failed Result is rethrown before any state
     * is touched; invoke itself always passes a success.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (caseIndex) {
        0 -> {
            result.getOrThrow()
            (savedValue as Throwable).cause?.printStackTrace()
            // Only the throwable's cause is printed, and nothing at all when the cause is null;
            // whatever the error was, the state is then replaced with an empty item list and
            // loading cleared.
            val viewModel = capturedReceiver as ChatViewModel2
            viewModel.logger.d { "[showEmptyState] no args" }
            viewModel.setState(
                viewModel.state.value.copy(items = emptyList(), isLoading = false)
            )
            Unit
        }
        // Cases 1 to 9 share one pattern: the stored callback receives a copy of the receiver's
        // current state with at most one field overridden, CLOSE here and DEFAULT in cases 2, 3,
        // 5, 8 and 9.
        1 -> {
            result.getOrThrow()
            (savedValue as (Any?) -> Any?).invoke(
                (capturedReceiver as ChatViewModel2).currentState.copy(status = DefaultCloseAction.CLOSE)
            )
            Unit
        }
        2 -> {
            result.getOrThrow()
            (savedValue as (Any?) -> Any?).invoke(
                (capturedReceiver as SchoolListViewModel2).currentState.copy(status = DefaultCloseAction.DEFAULT)
            )
            Unit
        }
        3 -> {
            result.getOrThrow()
            (savedValue as (Any?) -> Any?).invoke(
                (capturedReceiver as SettingsViewModel).currentState.copy(status = DefaultCloseAction.DEFAULT)
            )
            Unit
        }
        4 -> {
            // The group notification page's handler, in GroupsNotificationUpdateLambda.
            result.getOrThrow()
            // Delegates to a new GroupsNotificationUpdateLambda that wraps the view model, handing
            // it the stored callback typed for GroupsNotificationScreenState.
            app.compose.screens.GroupsNotificationUpdateLambda(capturedReceiver as NotificationSettingsViewModel)
                .onAuthUserReceived(savedValue as (app.preferences.GroupsNotificationScreenState) -> Unit)
            Unit
        }
        5 -> {
            result.getOrThrow()
            (savedValue as (Any?) -> Any?).invoke(
                (capturedReceiver as SchoolListViewModel).currentState.copy(status = DefaultCloseAction.DEFAULT)
            )
            Unit
        }
        // No field is overridden, so the callback gets a copy of the current state unchanged.
        6 -> {
            result.getOrThrow()
            (savedValue as (Any?) -> Any?).invoke(
                (capturedReceiver as SettingsViewModel2).currentState.copy()
            )
            Unit
        }
        7 -> {
            result.getOrThrow()
            (savedValue as (Any?) -> Any?).invoke(
                (capturedReceiver as SettingsV2ViewModel).currentState.copy(isLoading = false)
            )
            Unit
        }
        // Reads state.value rather than currentState, unlike the neighbouring cases.
        8 -> {
            result.getOrThrow()
            (savedValue as (Any?) -> Any?).invoke(
                (capturedReceiver as TimeZoneViewModel).state.value.copy(status = DefaultCloseAction.DEFAULT)
            )
            Unit
        }
        9 -> {
            result.getOrThrow()
            (savedValue as (Any?) -> Any?).invoke(
                (capturedReceiver as AttachmentSource).currentState.copy(status = DefaultCloseAction.DEFAULT)
            )
            Unit
        }
        // Writes the event's value into the SavedStateHandle under its key; an existing entry
        // under that key is replaced.
        10 -> {
            result.getOrThrow()
            (savedValue as SearchResultSelected).let { event ->
                (capturedReceiver as AttachmentSource).savedStateHandle.set(event.key, event.value)
            }
            Unit
        }
        11 -> {
            result.getOrThrow()
            // Toggles the contact's expansion, so a contact with isExpanded false is stored with
            // true, and the reverse. A section whose contact is null leaves the map untouched.
            val section = (savedValue as ContactSelectionAction).section
            val contact = section.contact
            if (contact != null) {
                val selectedItem = section.copy(
                    contact = contact.copy(isExpanded = !contact.isExpanded)
                )
                (capturedReceiver as ChatViewModel2).contactSections.update {
                    // MutableStateFlow.update re-runs this lambda if another writer changed the
                    // flow in between, so the addition lands on the latest map; keying by userId
                    // makes a repeat overwrite rather than duplicate.
                    it + (contact.userId to selectedItem)
                }
            }
            Unit
        }
        12 -> {
            result.getOrThrow()
            // Returns whatever N_2.h returns instead of Unit. The cast to Map<String,
            // ContactsSectionItemUI> is unchecked, so invoke only confirmed a Map, and wrong key
            // or value types surface later.
            N_2.h(
                capturedReceiver as X0_2,
                ContactUserIdLookup(savedValue as Map<String, ContactsSectionItemUI>, null)
            )
        }
        13 -> {
            result.getOrThrow()
            // Returns the second argument paired with a readiness flag; for example, id u1 with
            // COMPLETE gives Pair(u1, true), and any other initialization state gives false.
            Pair(
                capturedReceiver as String,
                savedValue as InitializationState == InitializationState.COMPLETE
            )
        }
        14 -> {
            result.getOrThrow()
            (capturedReceiver as GlobalMessagesViewModel).let {
                // Starts the download on the IO dispatcher and returns without waiting for it;
                // viewModelScope cancels the job when the view model is cleared.
                it.viewModelScope.launch(
                    Dispatchers.IO,
                    block = AttachmentDownloadCoroutine(savedValue as AttachmentEvent, it, null)
                )
            }
            Unit
        }
        // Cases 15 and 16 only forward the event's action to the view model's actions, with no
        // other work.
        15 -> {
            result.getOrThrow()
            (capturedReceiver as GlobalMessagesViewModel).actions.post((savedValue as AttachmentRemovedEvent).action)
            Unit
        }
        16 -> {
            result.getOrThrow()
            (capturedReceiver as GlobalMessagesViewModel).actions.post((savedValue as ContactSelectedEvent).action)
            Unit
        }
        // Rebuilds the list so that only the entry at selectedItem.position is selected; three
        // attachments with position 1 give false, true, false, null entries stay null, and a
        // position outside the list selects none.
        17 -> {
            result.getOrThrow()
            (savedValue as AttachmentSelected).let { event ->
                AttachmentsUiState(ArrayList(event.attachments.mapIndexed { index, attachment ->
                    attachment?.copy(isSelected = index == event.selectedItem.position)
                })).let { attachmentsUiState ->
                    (capturedReceiver as GlobalMessagesViewModel).postEffect(attachmentsUiState)
                }
            }
            Unit
        }
        // Wraps the event's draft content in a DraftClearedState effect for the view model to
        // post.
        18 -> {
            result.getOrThrow()
            (savedValue as DraftClearedEvent).let { event ->
                (capturedReceiver as GlobalMessagesViewModel).postEffect(DraftClearedState(event.content))
            }
            Unit
        }
        // Same as case 10, but writes into the ChannelMembersViewModel's saved state.
        19 -> {
            result.getOrThrow()
            (savedValue as MemberSelected).let { event ->
                (capturedReceiver as ChannelMembersViewModel).savedStateHandle.set(event.key, event.value)
            }
            Unit
        }
        // Cases 20 to 29, the message thread's, moved unchanged into app.messages.ui2.ThreadMessageActionsLambda.
        else -> error("case $caseIndex is ThreadMessageActionsLambda's")
    }
}
