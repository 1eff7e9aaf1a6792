/*
 * Pending action carrying a channel id plus optional contacts and members; toString prints the
 * array's contents, not its identity.
 */
package app.threadinfo

import com.branelor.global.messages.ui.models.ContactsSectionItemUI

data class AddMembers(
    val channelId: String,
    val contacts: Array<ContactsSectionItemUI>?,
    val members: List<*>?
) : PendingAction {
    override fun toString(): String {
        return "AddMembers(channelId=$channelId, contacts=${contacts.contentToString()}, members=$members)"
    }
}
