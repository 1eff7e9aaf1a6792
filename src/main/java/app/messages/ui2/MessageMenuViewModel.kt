package app.messages.ui2

import app.resources.StringResourceProvider
import app.util.AnalyticsLogger
import app.viewmodel.BaseViewModel
import chat.ChatUserUseCase
import io.getstream.chat.android.models.Message

/** The thread page's message menu state: the sheet of who reacted, while it is open. */
data class MessageMenuState(val reactionUsers: ReactionVisibleState? = null)

/** A message's reactions of one type, picked to see who reacted. */
data class ReactionUsersSelection(val message: Message, val type: String)

/** Opens the sheet of who reacted for [selection]; [event] is the analytics event tracked. */
data class ShowReactionUsers(val event: String, val selection: ReactionUsersSelection)

/** The thread page's message menu: the sheet of who reacted to a message, built by [ReactionUsersHandler]. */
class MessageMenuViewModel(
    val tracker: AnalyticsLogger,
    val userRepository: ChatUserUseCase,
    val strings: StringResourceProvider,
) : BaseViewModel<MessageMenuState>() {

    override fun createInitialState(): MessageMenuState = MessageMenuState()

    init {
        val reactionUsersHandler = ReactionUsersHandler(this)
        on<ShowReactionUsers> { reactionUsersHandler(it) { state: MessageMenuState -> setState(state) } }
    }

    companion object {
        @JvmStatic
        fun currentState(viewModel: MessageMenuViewModel): MessageMenuState = viewModel.state.value
    }
}
