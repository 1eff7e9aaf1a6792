// Stand-in for Stream's offline repository facade under its minified name (Stream's chat SDK, not served here): its
// draft messages' repository (F), whose H saves a draft (one per channel and thread, the last saved kept) in memory.
package Ro

import io.getstream.chat.android.models.DraftMessage

class w_2 {
    @JvmField val F = Drafts()

    class Drafts {
        private val drafts = LinkedHashMap<Pair<String, String?>, DraftMessage>()

        fun H(draft: DraftMessage) {
            synchronized(drafts) { drafts[draft.cid to draft.parentId] = draft }
        }
    }
}
