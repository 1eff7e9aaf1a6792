package app.chat.channels

import app.result.LoadResult
import io.getstream.chat.android.client.call.Call
import io.getstream.chat.android.models.Message

/**
 * Hands the result of a send, the sent message or its error, to [onResult].
 */
class ErrorEvent(private val onResult: (Any) -> Unit) : Call.Callback<Message> {
    override fun onResult(result: LoadResult) {
        onResult.invoke(result)
    }
}
