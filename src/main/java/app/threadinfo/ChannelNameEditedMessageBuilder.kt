/*
 * Builds a system message for a channel rename, sends it through the view model, then stores the
 * new name and sets the reload flag.
 */
package app.threadinfo

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun buildChannelNameEditedMessage(
  newName: String,
  context: Context,
  viewModel: ThreadInfoViewModel,
  updatedChannelState: State<ChannelState>,
  editChannelName: MutableState<EditChannelName?>,
  retryLoadMessages: MutableState<Boolean>
) {
  val resources = context.resources
  val name = updatedChannelState.value.streamUser?.name
  // An empty new name picks a format without it; the user name can be null when the channel state
  // has no user.
  val message = if (newName.isNotEmpty()) {
    resources.getString(
      2132017600,
      newName,
      name
    )
  } else {
    resources.getString(
      2132017598,
      name
    )
  }
  viewModel.onEvent(ThreadInfoEvent.SendSystemMessage(message))
  editChannelName.value = EditChannelName(newName)
  retryLoadMessages.value = true
}
