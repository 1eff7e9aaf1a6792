package app.chatui

import app.messages.hiddenarchived.AllThreads
import app.messages.hiddenarchived.ArchivedThreads
import app.messages.hiddenarchived.HiddenThreads
import app.messages.hiddenarchived.ThreadFilter
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters

/**
 * The channel query of the hidden & archived list: the channels of [type] that [filter] picks (hidden, archived, or
 * either), which hold a value of the sort field [key].
 */
fun buildChannelFilter(type: String, key: String, filter: ThreadFilter): FilterObject {
    val picked = when (filter) {
        AllThreads -> Filters.or(Filters.eq("hidden", true), Filters.eq("archived", true))
        HiddenThreads -> Filters.eq("hidden", true)
        ArchivedThreads -> Filters.eq("archived", true)
    }
    return Filters.and(Filters.eq("type", type), Filters.exists(key), picked)
}
