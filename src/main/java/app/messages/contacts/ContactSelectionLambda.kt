/*
 * Implements a two-argument function so one object can serve as either callback, chosen by the
 * constructor. Mode 0 forwards the chat state and callback, together with the supplied composer,
 * to a composable call. Mode 1 turns a send action and its message into a PageRequest for the
 * callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.messages.contacts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import io.getstream.chat.android.models.Message

/**
 * Two callbacks sharing one class: [mode] 0 recomposes the contacts content,
 * [mode] 1 turns a send action into a [PageRequest].
 */
class ContactSelectionLambda private constructor(
    private val mode: Int,
    private val state: ChatState,
    private val callback: (PageRequest) -> Unit,
) : (Any?, Any?) -> Unit {

    constructor(state: ChatState, callback: (PageRequest) -> Unit, changed: Int) : this(0, state, callback)

    constructor(callback: (PageRequest) -> Unit, state: ChatState) : this(1, state, callback)

    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                val composer = first as Composer
                second as Int
                com.bumptech.glide.c_2.w(state, callback, composer, updateChangedFlags(7))
            }

            else -> {
                val sendToAll = first as Boolean
                val message = second as Message
                // The cast assumes the thread state carries a title; any other thread state throws
                // here.
                val title = (state.messageThreadState as ThreadTitle).title
                val list = state.groupMessageContactList

                // The role is only shown when exactly one contact is selected.
                val group = if (list?.singleOrNull() != null) {
                    // singleOrNull is non-null only for exactly one contact, so a single contact
                    // gives its role, or "" if it has none, while two or more give "".
                    list.firstOrNull()?.contact?.role ?: ""
                } else ""

                val details = Pair(title, group)
                // When sendToAll is false, the member count sent is 0 whatever the list size.
                val memberCount = if (sendToAll) list.size else 0
                callback(PageRequest(SendMessageRequest(details, memberCount, message)))
            }
        }
    }
}
