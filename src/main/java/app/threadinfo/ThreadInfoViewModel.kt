package app.threadinfo

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The thread-info screen's view model under the names that its collectors use: the collectors of one shape (each
 * event handled under the view model's mutex, its handler given [emit]) take a [ChannelInfoViewModel] in some files
 * and a ThreadInfoViewModel in others, and the message builders read its [ChannelState].
 */
typealias ThreadInfoViewModel = ChannelInfoViewModel

/** What a handler hands to [emit]: the screen's next state (ChatSuspendLambda's thread-info case hands it a state copy). */
typealias ThreadInfoEffect = ChannelState

/** The same state, under the name that the user-info and removed-member collectors give it. */
typealias SchoolsUiState = ChannelState

/** A thread-info event's handler: the event and the view model's [emit]. */
typealias ThreadInfoCollectorFn = suspend (ThreadInfoEvent, (ThreadInfoEffect) -> Unit) -> Unit

/** The same handler, under the name that the go-back and media collectors give it. */
typealias ThreadInfoEventCollector = ThreadInfoCollectorFn

/** Sets the screen's state to [state], at once (the handler runs under the view model's mutex). */
fun ChannelInfoViewModel.emit(state: ThreadInfoEffect) = setState(state)

/** The view model's mutex, under the name that the user-info and removed-member collectors use. */
val ChannelInfoViewModel.stateMutex: Mutex get() = mutex

/** The current user as the chat service knows them, under the name that the message builders read. */
val ChannelState.streamUser: User? get() = currentUser

/** Posts [event]'s text into the thread as a system message, from the current user; the state stays as it is. */
internal suspend fun ChannelInfoViewModel.postSystemMessage(event: ThreadInfoEvent.SendSystemMessage, emit: (ThreadInfoEffect) -> Unit) {
    sendSystemMessageUseCase(state.value.channel.cid, Message(text = event.message, type = "system"))
}

/** The handler of a consumed one-shot state: the state with [reduce]'s field set back, to [emit]. */
internal fun ChannelInfoViewModel.consume(reduce: ChannelState.() -> ChannelState): ThreadInfoCollectorFn =
    { _, emit -> emit(state.value.reduce()) }

/** A consumed one-shot state whose first-commit collector is out of the build: [consume]'s handler under the mutex. */
internal fun ChannelInfoViewModel.consumeCollector(reduce: ChannelState.() -> ChannelState): suspend (Any) -> Unit =
    { event -> mutex.withLock { consume(reduce)(event as ThreadInfoEvent, ::emit) } }
