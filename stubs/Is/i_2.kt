// Stand-in for kotlin.Triple under its minified name, as the quick contacts' send event (app/messages/contacts/SendMessage)
// carries it: its three values under the names its callers read: the channel (cid and name), the message, and whether
// the message starts a new thread.
package Is

import io.getstream.chat.android.models.Message

data class i_2(val channel: Pair<String, String?>, val message: Message, val threadFlag: Boolean?)
