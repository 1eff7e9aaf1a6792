/*
 * Passes each received value to a wrapped collector only if it fits one fixed rule, picked by an
 * integer index. Most rules are type checks that forward the value unchanged or drop it. One rule
 * maps a user to its id, and another passes only a completed initialization state. The index never
 * changes, so an instance keeps one rule for its lifetime.
 */
package app.messages.contacts

import app.messages.ui.AttachmentEvent
import app.messages.ui.AttachmentRemovedEvent
import app.messages.ui.AttachmentSelected
import app.messages.ui.AttachmentUploadEvent
import app.messages.ui.AttachmentsUiState
import app.messages.ui.ClearDraftEvent
import app.messages.ui.ContactSelectedEvent
import app.messages.ui.DraftClearedEvent
import app.messages.ui.DraftClearedState
import app.messages.ui.GoBack
import app.messages.ui.Initialize
import app.messages.ui.SaveDraftEvent
import app.messages.ui.SendEvent
import app.messages.ui2.AttachmentDismissRequest
import app.messages.ui2.OnModifiedReactionClick
import app.messages.ui2.ReactionUpdate
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards emitted values to [delegate], keeping only those that match the
 * filter selected by [caseIndex].
 */
class SuspendCaseInvoker(
    val delegate: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // In the type-check cases, a value that does not match is dropped without error.
            // Instances of subtypes also match and pass.
            0 -> if (value is ChatViewModel2) delegate.emit(value)
            1 -> if (value is LoadType) delegate.emit(value)
            2 -> if (value is AssignmentViewModel) delegate.emit(value)
            3 -> if (value is StreamEvent) delegate.emit(value)
            4 -> if (value is ReactionEvent) delegate.emit(value)
            5 -> if (value is FunctionReferenceAdapter) delegate.emit(value)
            6 -> if (value is DeleteEvent) delegate.emit(value)
            7 -> if (value is ReadEvent) delegate.emit(value)
            8 ->
                if (value is NavigateToHiddenAndArchivedThreadEvent) {
                    delegate.emit(value)
                }
            9 -> if (value is MuteEvent) delegate.emit(value)
            10 -> if (value is SelectContactEvent) delegate.emit(value)
            11 ->
                if (value is NavigateToCreateThreadEvent) {
                    delegate.emit(value)
                }
            // This case forwards every value instead of filtering. A null value emits a null id,
            // and any non-null value that is not a User throws ClassCastException.
            12 -> delegate.emit((value as User?)?.id)
            // Here a non-null value of another type throws ClassCastException. Null and every
            // state other than COMPLETE are dropped.
            13 -> if ((value as InitializationState?) == InitializationState.COMPLETE) delegate.emit(value)

            14 -> if (value is Initialize) delegate.emit(value)
            15 -> if (value is AttachmentSelected) delegate.emit(value)
            16 -> if (value is DraftClearedEvent) delegate.emit(value)
            17 -> if (value is DraftClearedState) delegate.emit(value)
            18 -> if (value is ClearDraftEvent) delegate.emit(value)
            19 -> if (value is SendEvent) delegate.emit(value)
            20 -> if (value is AttachmentEvent) delegate.emit(value)
            21 -> if (value is AttachmentRemovedEvent) delegate.emit(value)
            22 -> if (value is ContactSelectedEvent) delegate.emit(value)
            23 -> if (value is GoBack) delegate.emit(value)
            24 -> if (value is SaveDraftEvent) delegate.emit(value)
            25 -> if (value is AttachmentsUiState) delegate.emit(value)
            26 -> if (value is AttachmentUploadEvent) delegate.emit(value)
            27 -> if (value is ReactionUpdate) delegate.emit(value)
            // Any index above 28 or below 0 falls to the else branch below, which filters for
            // AttachmentDismissRequest.
            28 -> if (value is OnModifiedReactionClick) delegate.emit(value)
            else -> if (value is AttachmentDismissRequest) delegate.emit(value)
        }
    }

    /** [emit] in the forms that its resumption frames call (invoke, saveSuggestionsProfile). */
    suspend fun invoke(value: Any?) = emit(value)

    /**
     * Applies the same single filter decision as invoke, so each call leads to at most one
     * delegate emission.
     */
    suspend fun saveSuggestionsProfile(value: Any?) = emit(value)
}
