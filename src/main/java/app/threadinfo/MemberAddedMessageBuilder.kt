/*
 * Formats a system message naming the added member and the current user, then sends it through the
 * view model. It also sets the removed-member state and the reload flag.
 */
package app.threadinfo

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.getstream.chat.android.models.Member

internal suspend fun buildMemberAddedMessage(
  addedMember: Member,
  context: Context,
  viewModel: ThreadInfoViewModel,
  updatedChannelState: State<ChannelState>,
  removedMember: MutableState<RemovedMember?>,
  retryLoadMessages: MutableState<Boolean>
) {
  val newMemberName = addedMember.user.name

  val currentChannelState = updatedChannelState.value
  val currentUserName = currentChannelState.streamUser?.name

  // The string resource takes the new member's name first and the current user's name, possibly
  // null, second.
  val message = context.resources.getString(
    2132017682,
    newMemberName,
    currentUserName
  )

  viewModel.onEvent(ThreadInfoEvent.SendSystemMessage(message))
  removedMember.value = RemovedMember(addedMember.user.name)
  retryLoadMessages.value = true
}
