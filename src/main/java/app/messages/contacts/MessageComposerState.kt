/*
 * Immutable composer state, where the no-argument constructor sets all three flags false, zero
 * contacts and an empty user list.
 */
package app.messages.contacts

import io.getstream.chat.android.models.User

data class MessageComposerState(
    val dismissMentionsPopup: Boolean,
    val showSendAsDirectMessages: Boolean,
    val sendAsDirectMessages: Boolean,
    val numberOfContacts: Int,
    val users: List<User>
) {
    constructor() : this(false, false, false, 0, emptyList())
}
