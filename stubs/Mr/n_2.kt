// Stand-in for the minified state of one message row of Stream's Compose message list (not served): the message and
// the row's list state, `f`, which the row hands to its container (h0_2.h) as it is.
package Mr

import io.getstream.chat.android.models.Message

class n_2(@JvmField val a: Message, @JvmField val f: Any? = null)
