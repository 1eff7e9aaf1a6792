// Stand-in for the client of Stream's chat SDK under its minified name jo.B0_2: it is the in-memory replacement
// client (io.getstream.chat.android.client.ChatClient), and its minified members hand on to that client's own.
package jo

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.call.Call
import io.getstream.chat.android.models.Message

open class B0_2 : ChatClient() {
    /** sendMessage */
    fun D(channelType: String, channelId: String, message: Message, isRetrying: Boolean): Call<Message> =
        sendMessage(channelType, channelId, message, isRetrying)
}
