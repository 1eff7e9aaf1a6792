// Stand-in for the result hook that Stream's client runs after an image-command action (under the made-up name
// client.ImageActionResultHandler; kind 0 send, 1 shuffle). The in-memory client has already kept the result, so
// the hook logs it, as the client's plugins are told.
package client

import app.result.LoadResult
import app.result.Success
import io.getstream.log.StreamLog
import requests.SendActionRequest

class ImageActionResultHandler(private val request: SendActionRequest, private val kind: Int) : (LoadResult) -> Unit {
    override fun invoke(result: LoadResult) {
        val action = if (kind == 0) "send" else "shuffle"
        StreamLog.d("Chat:Client") { "[on image $action result] cid: ${request.channelId}, ok: ${result is Success}" }
    }
}
