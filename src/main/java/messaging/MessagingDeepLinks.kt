package messaging

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest

/** The global-messages deep links into a channel's messages. */
object MessagingDeepLinks {
    /**
     * The link to [channelId]'s messages, at [messageId] when one is given. [source] says where it comes from (4: a
     * push notification, 6: the messages tab); both open the same destination.
     */
    fun create(source: Int, channelId: String, messageId: String?): NavDeepLinkRequest {
        val query = if (messageId != null) "?message_id=$messageId" else ""
        return NavDeepLinkRequest.Builder.fromUri(Uri.parse("global-messages://channel/messaging:$channelId$query")).build()
    }
}
