package app.messages.ui2

import chat.ui.dispatch.ReactionUser
import java.util.Locale

/**
 * The message menu's ShowReactionUsers handler (case 0 of [ReactionUsersSuspendLambda], moved here): it builds the
 * state of the sheet of who reacted to a message with the selected reaction type.
 */
class ReactionUsersHandler(
    val owner: Any,
) : suspend (Any?, Any?) -> Unit {

    override suspend fun invoke(first: Any?, second: Any?) {
        val request = first as ShowReactionUsers
        @Suppress("UNCHECKED_CAST")
        val update = second as (MessageMenuState) -> Unit
        val viewModel = owner as MessageMenuViewModel
        viewModel.tracker.track(request.event)
        val selection = request.selection
        val message = selection.message
        val type = selection.type
        // Only reactions of the selected type with a user are kept, and a user who reacted
        // more than once appears once, at their first entry.
        val users = message.latestReactions
            .filter { it.type == type }
            .mapNotNull { it.user }
            .distinctBy { it.id }
            .map { user ->
                // The signed-in user's own entry gets a formatted label instead of the plain name
                val name = if (user.id == viewModel.userRepository.getCurrentUser().userId) {
                    viewModel.strings.context.getString(2132017656, user.name)
                } else {
                    user.name
                }
                ReactionUser(name, user.image)
            }
        // A type missing from reactionCounts yields an empty count string, not "0".
        val count = message.reactionCounts[type]?.toString() ?: ""
        val state = MessageMenuViewModel.currentState(viewModel)
        // The locale comes from the current user's language tag, not from the device.
        val locale = Locale.forLanguageTag(viewModel.userRepository.getCurrentUser().languageTag)
        update(state.copy(reactionUsers = ReactionVisibleState(type, count, users, locale)))
    }
}
