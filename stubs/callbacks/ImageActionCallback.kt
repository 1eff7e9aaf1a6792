// Stand-in for the callback of Stream's message-list controller for an image-command action (under the made-up
// name callbacks.ImageActionCallback, kind 2 of a merged class): a failed action is logged on the controller's
// logger.
package callbacks

import app.assignment.presenter.MessageListController
import app.result.Failure
import app.result.LoadResult
import io.getstream.chat.android.client.call.Call
import io.getstream.chat.android.models.Message

class ImageActionCallback(
    private val controller: MessageListController,
    private val action: Any,
    private val message: Message,
    private val kind: Int,
) : Call.Callback<Any> {
    override fun onResult(result: LoadResult) {
        if (result is Failure) controller.logger.e { "[performImageAction] #$action; failed for ${message.id}: ${result.error}" }
    }
}
