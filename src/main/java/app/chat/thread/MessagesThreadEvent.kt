package app.chat.thread

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chat.R
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI

/** What the legacy messages thread page is asked to show or do ([MessageActionHandler] handles each). */
sealed interface MessagesThreadEvent

/** The remove-flag sheet for the flagged [message]. */
class ShowRemoveFlagDialog(val message: MessageUI) : MessagesThreadEvent

/** The actions of [message]. */
class OpenMessageActions(val message: MessageUI) : MessagesThreadEvent

/** The message [messageId] shown in its own language again. */
class ShowOriginalMessage(val messageId: String) : MessagesThreadEvent

/** The message [messageId] shown translated, as [content] (none where the translation is empty). */
class ShowTranslatedMessage(val messageId: String, val content: String?) : MessagesThreadEvent

/** The sheet of the message whose sending failed ([message]): resend or delete it. */
class ShowMessageFailedDialog(val message: MessageUI) : MessagesThreadEvent

/** A message has been reported. */
object MessageReported : MessagesThreadEvent

/** A message has been deleted. */
object MessageDeleted : MessagesThreadEvent

/** The details page of [message]. */
class OpenMessageDetails(val message: MessageUI) : MessagesThreadEvent

/** The page's task ([FragmentTask]) is to run. */
object StartFragmentTask : MessagesThreadEvent

/** [action] goes back to the view model. */
class ViewModelAction(val action: Any) : MessagesThreadEvent

/** To the actions of [message] in [thread]: the message actions page, which no file holds, so no destination has this id. */
class ToMessageActions(val message: MessageUI, val thread: ThreadUI?, val canManageMessages: Boolean) : NavDirections {
    override val actionId = R.id.message_actions

    override val arguments
        get() = Bundle().apply {
            putSerializable("message", message)
            putSerializable("thread", thread)
            putBoolean("canManageMessages", canManageMessages)
        }
}

/** To the thread details page of [message] ("item") in [thread]. */
class ToMessageDetails(val message: MessageUI, val thread: ThreadUI?) : NavDirections {
    override val actionId = R.id.thread_details

    override val arguments
        get() = Bundle().apply {
            putSerializable("item", message)
            putSerializable("thread", thread)
        }
}
