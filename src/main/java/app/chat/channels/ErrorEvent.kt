package app.chat.channels

import io.getstream.chat.android.client.call.Call
import io.getstream.chat.android.models.Message
import io.getstream.result.Result

/**
 * Hands the result of a send, the sent message or its error, to [onResult].
 */
class ErrorEvent(private val onResult: (Any) -> Unit) : Call.Callback<Message> {
    override fun onResult(result: Result<Message>) {
        onResult.invoke(result)
    }
}
