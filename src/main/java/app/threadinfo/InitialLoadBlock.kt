package app.threadinfo

import app.result.Success
import com.branelor.global.messages.provider.domain.models.ChatUser
import io.getstream.chat.android.models.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The thread-info screen's first load: connects the chat user, then puts that user (and whether they are staff, who may
 * remove members) and the feature flags into the state.
 */
class InitialLoadBlock(private val viewModel: ChannelInfoViewModel, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        connectChatUserUseCase.connect()
        val streamUser = getStreamUserUseCase.getStreamUser()
        val isUserMetaDataEnabled = isUserMetaDataEnabledUseCase.isEnabled()
        val isOfficeHoursEnabled = isOfficeHoursEnabledUseCase.isEnabled()
        val isStaff = getChatUserUseCase.getChatUser() is ChatUser.Staff
        dispatchOnMain {
            copy(
                currentUser = (streamUser as? Success)?.data as User?,
                currentUserIsStaff = isStaff,
                isUserMetaDataEnabled = isUserMetaDataEnabled,
                isOfficeHoursEnabled = isOfficeHoursEnabled,
            )
        }
    }
}
