/*
 * Serializes the quick contacts' event handling: each dispatcher wraps one handler and runs it
 * under ChatViewModel2's mutex, so handlers reached through these dispatchers never overlap, even
 * when events of different types arrive together. The subclasses add no behaviour; each only fixes
 * the event type E that it accepts. Control goes from the collected event into invoke, through the
 * lock, to the handler, which casts the event back to its own type. The collector at the end
 * forwards a search total to SelectPageLambda instead.
 */
package app.messages.contacts

import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

/**
 * Hands each event of one type, as ChatViewModel2 collects them, to the handler registered for that type, while the
 * view model's mutex is held (its handlers run one at a time).
 */
open class ChatEventDispatcher<E : Any>(
    val viewModel: ChatViewModel2,
    private val handler: suspend (Any) -> Unit,
    continuation: Continuation<Unit>?,
) : suspend (E) -> Unit {
    /**
     * withLock suspends until the mutex is free and releases it when the handler returns or
     * throws, so a second event waits for the first handler to finish. Mutex is not reentrant, so
     * a handler that takes viewModel.mutex again would suspend forever.
     */
    override suspend fun invoke(event: E) = viewModel.mutex.withLock { handler(event) }
}

/**
 * Handlers receive Any and cast it themselves, so pairing a dispatcher with a handler for another
 * event type compiles but fails with a ClassCastException when an event arrives.
 */
typealias ChatHandler = suspend (Any) -> Unit

/**
 * Each subclass only binds E; invoke and the lock come from ChatEventDispatcher.
 */
class SendMessageDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<SendMessage>(v, h, c)
class UserMetadataClickDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<UserMetadataClick>(v, h, c)
class UserInfoClickDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<UserInfoClick>(v, h, c)
class MultiSelectToggleDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<MultiSelectToggle>(v, h, c)
class ContactTypeSelectedDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<ContactTypeSelected>(v, h, c)
class SelectContactDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<SelectContact>(v, h, c)
class LoadMoreDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<LoadMore>(v, h, c)
class ThreadClickDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<ThreadClick>(v, h, c)
class ContactClickDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<ContactClick>(v, h, c)
class RetryDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<Retry>(v, h, c)
class BackClickDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<BackClick>(v, h, c)
/**
 * E here is the alias UpdateGroupName, so this dispatcher takes InputGroupName events.
 */
internal class UpdateGroupNameDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<UpdateGroupName>(v, h, c)
class ClassClickDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<ClassClick>(v, h, c)
class SendAsDirectMessagesToggleDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) :
    ChatEventDispatcher<SendAsDirectMessagesToggle>(v, h, c)
class CreateThreadClickDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<CreateThreadClick>(v, h, c)
class ClearSelectionDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<ClearSelection>(v, h, c)
class ContactInfoClickDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<ContactInfoClick>(v, h, c)
class ViewAllClickDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<ViewAllClick>(v, h, c)
class AddMembersClickDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<AddMembersClick>(v, h, c)
class SelectAllClickDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<SelectAllClick>(v, h, c)
class ShowHiddenThreadsDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<ShowHiddenThreads>(v, h, c)
class RemoveRecipientDispatcher(v: ChatViewModel2, h: ChatHandler, c: Continuation<Unit>?) : ChatEventDispatcher<RemoveRecipient>(v, h, c)

/** Hands the search's total on to the view model as [OnShowTotalItems] (the first commit's [SelectPageLambda]). */
class SearchTotalItemsCollector(private val viewModel: ChatViewModel2, continuation: Continuation<Unit>?) : suspend (Any?) -> Unit {
    // The cast to a function type is unchecked; a fresh SelectPageLambda is made on every call and
    // receives the total unchanged, null included.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(total: Any?) {
        (SelectPageLambda(viewModel, null) as suspend (Any?) -> Any?)(total)
    }
}
