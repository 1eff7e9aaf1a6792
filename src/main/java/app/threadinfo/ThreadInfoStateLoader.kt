/*
 * Builds initial thread-info state in sequence: connects the chat user, reads the current and
 * stream users, feature flags and saved navigation arguments, then writes one combined state copy.
 */
package app.threadinfo

import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import chatuser.CurrentUserState
import common.unwrap
import kotlinx.coroutines.CoroutineScope
import navigation.NavArgs

internal class ThreadInfoStateLoader(private val viewModel: ChannelInfoViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) = with(viewModel) {
        // Each call suspends in order, so the connection finishes before the user lookups.
        connectChatUserUseCase.connect()
        val currentUser = getChatUserUseCase.getCurrentUser()
        val streamUser = getStreamUserUseCase.getStreamUser().unwrap()
        // SavedStateHandle returns null when nothing is stored under this key.
        val userMetadataNavArgs: UserMetadataNavArgs? =
            savedStateHandle.get<UserMetadataNavArgs?>(
                "user_metadata_nav_args"
            )
        // Copying the current state keeps every field not listed here unchanged.
        updateState(
            state.value.copy(
                isDirectChannel = currentUser is CurrentUserState.Direct,
                user = streamUser,
                isUserMetaDataEnabled = isUserMetaDataEnabledUseCase.isEnabled(),
                userMetadataNavArg = userMetadataNavArgs?.takeIf { it.chatUsers.isNotEmpty() }
                    ?.let { NavArgs.NavArgsWrapper(it) }
                    ?: NavArgs.None,
                isOfficeHoursEnabled = isOfficeHoursEnabledUseCase.isEnabled()
            )
        )
    }
}
